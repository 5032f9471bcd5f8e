/*
 * Holds one user record as read from, or written to, JSON by Gson, with each field bound to its
 * JSON key through @SerializedName so the Java field names match the keys exactly. The fields are
 * plain storage behind getter and setter pairs that read or overwrite them with no checks or
 * conversion. A single shared instance sits in a public static field and is what getInstance
 * returns. Objects Gson builds while parsing are separate instances unless a caller stores one
 * into that field.
 */
package com.rendavik.app.singleton;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so the implicit no-argument one is used both by Gson and by the static
 * initializer. Every field stays at its Java default (null for Object and String, 0 for int) until
 * parsed data or a setter fills it.
 */
public class HRAResponse {

    /**
     * Fields typed Object take whatever Gson's default object adapter builds from the JSON token:
     * a String for a string, a Double for any number, a Boolean, a map for a JSON object, a list
     * for an array, or null.
     */
    @SerializedName("UserName")
    private Object UserName;
    @SerializedName("EmailID")
    private Object EmailID;
    @SerializedName("EmployeeID")
    private Object EmployeeID;
    @SerializedName("CorporateCode")
    private Object CorporateCode;
    /**
     * String fields like this one are read with Gson's string adapter, which also accepts a JSON
     * number or boolean and keeps its text. The value is stored exactly as sent, with no date or
     * number parsing.
     */
    @SerializedName("DateOfBirth")
    private String DateOfBirth;
    @SerializedName("DateOfJoining")
    private Object DateOfJoining;
    @SerializedName("Message")
    private String Message;
    @SerializedName("UserNameSetting")
    private Object UserNameSetting;
    @SerializedName("PasswordSetting")
    private Object PasswordSetting;
    /**
     * The int fields cannot hold null: when the key is missing or its value is JSON null, Gson
     * leaves the field at 0, so a stored 0 cannot be told apart from an absent value. A quoted
     * numeric string such as "12" is accepted, but a number that is not whole, such as 12.5, makes
     * the whole parse fail.
     */
    @SerializedName("UserID")
    private int UserID;
    @SerializedName("MemberID")
    private int MemberID;
    @SerializedName("OrganizationID")
    private int OrganizationID;
    @SerializedName("Login")
    private String Login;
    @SerializedName("Password")
    private String Password;
    @SerializedName("ConfidentPassword")
    private Object ConfidentPassword;
    @SerializedName("EditPassword")
    private Object EditPassword;
    @SerializedName("GlobalHealthID")
    private String GlobalHealthID;
    @SerializedName("FlagshipID")
    private Object FlagshipID;
    @SerializedName("FullName")
    private String FullName;
    @SerializedName("Address")
    private String Address;
    @SerializedName("City")
    private String City;
    @SerializedName("State")
    private String State;
    @SerializedName("ZipCode")
    private String ZipCode;
    @SerializedName("Country")
    private String Country;
    @SerializedName("Phone")
    private Object Phone;
    @SerializedName("Mobile")
    private String Mobile;
    @SerializedName("Age")
    private int Age;
    @SerializedName("Gender")
    private String Gender;
    @SerializedName("SkinID")
    private int SkinID;
    @SerializedName("UserInfo")
    private Object UserInfo;
    @SerializedName("PhotoAttachmentID")
    private int PhotoAttachmentID;
    @SerializedName("Type")
    private int Type;
    @SerializedName("PHRValues")
    private Object PHRValues;
    @SerializedName("IsActive")
    private String IsActive;
    @SerializedName("IsRegistered")
    private String IsRegistered;
    @SerializedName("EMail")
    private String EMail;
    @SerializedName("RegistrationDate")
    private String RegistrationDate;
    @SerializedName("ExpirationDate")
    private String ExpirationDate;
    @SerializedName("GIDID")
    private int GIDID;
    @SerializedName("LastLogin")
    private String LastLogin;
    @SerializedName("MembershipID")
    private Object MembershipID;
    @SerializedName("NPI")
    private Object NPI;
    @SerializedName("HMSA")
    private String HMSA;
    @SerializedName("CanUploadMedicalDocument")
    private String CanUploadMedicalDocument;
    @SerializedName("IsInNetwork")
    private Object IsInNetwork;
    @SerializedName("IsContacted")
    private Object IsContacted;
    @SerializedName("IsUsed")
    private Object IsUsed;
    @SerializedName("ParentMemberID")
    private int ParentMemberID;
    @SerializedName("Relation")
    private Object Relation;
    @SerializedName("HRADone")
    private Object HRADone;
    @SerializedName("LastMedicationShownDate")
    private Object LastMedicationShownDate;
    @SerializedName("Degree")
    private Object Degree;
    @SerializedName("AccStatus")
    private String AccStatus;
    @SerializedName("MotherName")
    private String MotherName;
    @SerializedName("FatherName")
    private String FatherName;
    @SerializedName("CityOfBirth")
    private Object CityOfBirth;
    @SerializedName("CreatedBy")
    private int CreatedBy;
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @SerializedName("Department")
    private Object Department;
    @SerializedName("Designation")
    private Object Designation;
    @SerializedName("BranchID")
    private int BranchID;
    @SerializedName("IsFirstLogIn")
    private Object IsFirstLogIn;
    @SerializedName("SendMail")
    private Object SendMail;


    /**
     * Public and not final, so any caller can replace the shared instance, and every later
     * getInstance call returns the replacement. Gson skips static fields by default, so this
     * reference is neither written out nor read back when an instance is converted.
     */
    public static HRAResponse ourInstance = new HRAResponse();

    /**
     * Does no lazy creation or locking; it returns the field as it stands. The class initializer
     * has already set that field to a fresh, empty object the first time the class is used.
     */
    public static HRAResponse getInstance() {
        return ourInstance;
    }


    /**
     * Object getters like this one return the stored value untyped. A caller that needs text or a
     * number must check the runtime type first, since a parsed number arrives as Double rather
     * than Integer.
     */
    public Object getUserName() {
        return UserName;
    }

    /**
     * Object setters accept any value, and Gson writes it out by its runtime type when the
     * instance is serialized. A null stored here is left out of the output, because Gson omits
     * null fields unless serializeNulls is enabled.
     */
    public void setUserName(Object UserName) {
        this.UserName = UserName;
    }

    public Object getEmailID() {
        return EmailID;
    }

    public void setEmailID(Object EmailID) {
        this.EmailID = EmailID;
    }

    public Object getEmployeeID() {
        return EmployeeID;
    }

    public void setEmployeeID(Object EmployeeID) {
        this.EmployeeID = EmployeeID;
    }

    public Object getCorporateCode() {
        return CorporateCode;
    }

    public void setCorporateCode(Object CorporateCode) {
        this.CorporateCode = CorporateCode;
    }

    /**
     * Returns the text exactly as stored; any date format it has is whatever the JSON carried,
     * since nothing here parses or checks it.
     */
    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String DateOfBirth) {
        this.DateOfBirth = DateOfBirth;
    }

    public Object getDateOfJoining() {
        return DateOfJoining;
    }

    public void setDateOfJoining(Object DateOfJoining) {
        this.DateOfJoining = DateOfJoining;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getUserNameSetting() {
        return UserNameSetting;
    }

    public void setUserNameSetting(Object UserNameSetting) {
        this.UserNameSetting = UserNameSetting;
    }

    public Object getPasswordSetting() {
        return PasswordSetting;
    }

    public void setPasswordSetting(Object PasswordSetting) {
        this.PasswordSetting = PasswordSetting;
    }

    /**
     * Returns 0 both when the JSON sent 0 and when it left the key out or sent null, because the
     * field has no way to mark absence.
     */
    public int getUserID() {
        return UserID;
    }

    /**
     * Like every setter here, it overwrites the field on whichever instance it is called on. On
     * the shared instance, the change is seen by every caller of getInstance.
     */
    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int MemberID) {
        this.MemberID = MemberID;
    }

    public int getOrganizationID() {
        return OrganizationID;
    }

    public void setOrganizationID(int OrganizationID) {
        this.OrganizationID = OrganizationID;
    }

    public String getLogin() {
        return Login;
    }

    public void setLogin(String Login) {
        this.Login = Login;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public Object getConfidentPassword() {
        return ConfidentPassword;
    }

    public void setConfidentPassword(Object ConfidentPassword) {
        this.ConfidentPassword = ConfidentPassword;
    }

    public Object getEditPassword() {
        return EditPassword;
    }

    public void setEditPassword(Object EditPassword) {
        this.EditPassword = EditPassword;
    }

    public String getGlobalHealthID() {
        return GlobalHealthID;
    }

    public void setGlobalHealthID(String GlobalHealthID) {
        this.GlobalHealthID = GlobalHealthID;
    }

    public Object getFlagshipID() {
        return FlagshipID;
    }

    public void setFlagshipID(Object FlagshipID) {
        this.FlagshipID = FlagshipID;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String ZipCode) {
        this.ZipCode = ZipCode;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
    }

    public Object getPhone() {
        return Phone;
    }

    public void setPhone(Object Phone) {
        this.Phone = Phone;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int Age) {
        this.Age = Age;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public int getSkinID() {
        return SkinID;
    }

    public void setSkinID(int SkinID) {
        this.SkinID = SkinID;
    }

    public Object getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(Object UserInfo) {
        this.UserInfo = UserInfo;
    }

    public int getPhotoAttachmentID() {
        return PhotoAttachmentID;
    }

    public void setPhotoAttachmentID(int PhotoAttachmentID) {
        this.PhotoAttachmentID = PhotoAttachmentID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    /**
     * Whatever structure the JSON gives under this key is kept in Gson's generic form, such as a
     * map for an object or a list for an array, rather than as a typed model.
     */
    public Object getPHRValues() {
        return PHRValues;
    }

    public void setPHRValues(Object PHRValues) {
        this.PHRValues = PHRValues;
    }

    /**
     * Flag-style fields like this one are held as String, so a JSON true arrives as the text
     * "true" and must be compared as a string rather than tested as a boolean.
     */
    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String IsActive) {
        this.IsActive = IsActive;
    }

    public String getIsRegistered() {
        return IsRegistered;
    }

    public void setIsRegistered(String IsRegistered) {
        this.IsRegistered = IsRegistered;
    }

    public String getEMail() {
        return EMail;
    }

    public void setEMail(String EMail) {
        this.EMail = EMail;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String RegistrationDate) {
        this.RegistrationDate = RegistrationDate;
    }

    public String getExpirationDate() {
        return ExpirationDate;
    }

    public void setExpirationDate(String ExpirationDate) {
        this.ExpirationDate = ExpirationDate;
    }

    public int getGIDID() {
        return GIDID;
    }

    public void setGIDID(int GIDID) {
        this.GIDID = GIDID;
    }

    public String getLastLogin() {
        return LastLogin;
    }

    public void setLastLogin(String LastLogin) {
        this.LastLogin = LastLogin;
    }

    public Object getMembershipID() {
        return MembershipID;
    }

    public void setMembershipID(Object MembershipID) {
        this.MembershipID = MembershipID;
    }

    public Object getNPI() {
        return NPI;
    }

    public void setNPI(Object NPI) {
        this.NPI = NPI;
    }

    public String getHMSA() {
        return HMSA;
    }

    public void setHMSA(String HMSA) {
        this.HMSA = HMSA;
    }

    public String getCanUploadMedicalDocument() {
        return CanUploadMedicalDocument;
    }

    public void setCanUploadMedicalDocument(String CanUploadMedicalDocument) {
        this.CanUploadMedicalDocument = CanUploadMedicalDocument;
    }

    /**
     * Unlike the String flags above, this one is an Object, so a JSON boolean arrives as a Boolean
     * and a JSON string as a String. Callers must allow for both.
     */
    public Object getIsInNetwork() {
        return IsInNetwork;
    }

    public void setIsInNetwork(Object IsInNetwork) {
        this.IsInNetwork = IsInNetwork;
    }

    public Object getIsContacted() {
        return IsContacted;
    }

    public void setIsContacted(Object IsContacted) {
        this.IsContacted = IsContacted;
    }

    public Object getIsUsed() {
        return IsUsed;
    }

    public void setIsUsed(Object IsUsed) {
        this.IsUsed = IsUsed;
    }

    public int getParentMemberID() {
        return ParentMemberID;
    }

    public void setParentMemberID(int ParentMemberID) {
        this.ParentMemberID = ParentMemberID;
    }

    public Object getRelation() {
        return Relation;
    }

    public void setRelation(Object Relation) {
        this.Relation = Relation;
    }

    public Object getHRADone() {
        return HRADone;
    }

    public void setHRADone(Object HRADone) {
        this.HRADone = HRADone;
    }

    public Object getLastMedicationShownDate() {
        return LastMedicationShownDate;
    }

    public void setLastMedicationShownDate(Object LastMedicationShownDate) {
        this.LastMedicationShownDate = LastMedicationShownDate;
    }

    public Object getDegree() {
        return Degree;
    }

    public void setDegree(Object Degree) {
        this.Degree = Degree;
    }

    public String getAccStatus() {
        return AccStatus;
    }

    public void setAccStatus(String AccStatus) {
        this.AccStatus = AccStatus;
    }

    public String getMotherName() {
        return MotherName;
    }

    public void setMotherName(String MotherName) {
        this.MotherName = MotherName;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String FatherName) {
        this.FatherName = FatherName;
    }

    public Object getCityOfBirth() {
        return CityOfBirth;
    }

    public void setCityOfBirth(Object CityOfBirth) {
        this.CityOfBirth = CityOfBirth;
    }

    public int getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(int CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public Object getDepartment() {
        return Department;
    }

    public void setDepartment(Object Department) {
        this.Department = Department;
    }

    public Object getDesignation() {
        return Designation;
    }

    public void setDesignation(Object Designation) {
        this.Designation = Designation;
    }

    public int getBranchID() {
        return BranchID;
    }

    public void setBranchID(int BranchID) {
        this.BranchID = BranchID;
    }

    public Object getIsFirstLogIn() {
        return IsFirstLogIn;
    }

    public void setIsFirstLogIn(Object IsFirstLogIn) {
        this.IsFirstLogIn = IsFirstLogIn;
    }

    public Object getSendMail() {
        return SendMail;
    }

    /**
     * Like the other accessors, it does no validation, so any value passed is stored and later
     * serialized as is.
     */
    public void setSendMail(Object SendMail) {
        this.SendMail = SendMail;
    }

}
