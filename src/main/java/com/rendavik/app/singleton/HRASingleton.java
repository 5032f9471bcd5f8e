/*
 * Holds one assessment record of answers and measurements as a single shared, mutable object. Code
 * reaches it through getInstance, fills it through the setters, reads it back through the getters,
 * and can put a blank replacement in its place with resetObjectsContainer. Gson matches JSON keys
 * to fields by their SerializedName strings, so the wire names, not the Java names, decide which
 * key fills which field. As a Parcelable, the object writes its fields to a Parcel in one fixed
 * order in writeToParcel and reads them back in that same order in the Parcel constructor, which
 * CREATOR calls. Any instance that CREATOR or Gson builds is a separate object from the one
 * getInstance returns.
 */
package com.rendavik.app.singleton;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The Parcelable contract is met by the three pieces below: describeContents, writeToParcel and
 * the static CREATOR field. The Gson annotations work on their own and play no part in parceling.
 */
public class HRASingleton implements Parcelable {
    /**
     * The shared instance is created eagerly when the class is initialised, so getInstance never
     * returns null. It is not final because resetObjectsContainer assigns a fresh object to it.
     */
    private static HRASingleton ourInstance = new HRASingleton();

    /**
     * The JSON key here is "HRAStatus" while the Java name is NationalOrbitHRAStatus, so renaming
     * the field leaves JSON mapping intact, but editing the annotation string changes which key
     * fills it. A missing key leaves the field at 0.
     */
    @SerializedName("HRAStatus")
    private int NationalOrbitHRAStatus;

    /**
     * The int fields keep 0 when their key is absent from the JSON, so a stored 0 cannot be told
     * apart from a value that was never sent.
     */
    @SerializedName("HRANo")
    private int HRANo;
    @SerializedName("SrNo")
    private int SrNo;
    @SerializedName("UserID")
    private int UserID;
    @SerializedName("Age")
    private int Age;
    /**
     * The String fields default to null, and a null stays null through Gson, the getters and the
     * Parcel round trip alike. For example, if "Gender" is missing, getGender() returns null, and
     * after parceling the copy's getGender() is null too.
     */
    @SerializedName("Gender")
    private String Gender;
    @SerializedName("BloodGroup")
    private String BloodGroup;
    @SerializedName("Sleep")
    private String Sleep;
    @SerializedName("Glasses")
    private String Glasses;
    @SerializedName("WorkType")
    private String WorkType;
    @SerializedName("HealthCheckFrequency")
    private String HealthCheckFrequency;
    /**
     * Height is an int, while Weight and Waist below are doubles. setHeight therefore takes only
     * whole numbers, and a JSON value with a fractional part does not fit this field.
     */
    @SerializedName("Height")
    private int Height;
    @SerializedName("Weight")
    private double Weight;
    @SerializedName("Waist")
    private double Waist;
    /**
     * The measurement fields from Weight through CalciumLevel are doubles with a default of 0.0.
     * They are written and read as one contiguous block of doubles in the Parcel code, so their
     * relative order there must stay as it is.
     */
    @SerializedName("SystolicBloodPressure")
    private double SystolicBloodPressure;
    @SerializedName("DiastolicBloodPressure")
    private double DiastolicBloodPressure;
    @SerializedName("FastingBloodSugar")
    private double FastingBloodSugar;
    @SerializedName("PostPrandialBloodSugar")
    private double PostPrandialBloodSugar;
    @SerializedName("RandomBloodSugar")
    private double RandomBloodSugar;
    @SerializedName("TotalCholestrol")
    private double TotalCholestrol;
    @SerializedName("D3Level")
    private double D3Level;
    @SerializedName("CalciumLevel")
    private double CalciumLevel;
    /**
     * The key "HighBloodPrssure" is spelled differently from "HighBloodPressure" further down. The
     * two are separate fields with separate JSON keys and separate accessors, and setting one
     * never changes the other.
     */
    @SerializedName("HighBloodPrssure")
    private String HighBloodPrssure;
    @SerializedName("HighCholestrol")
    private String HighCholestrol;
    @SerializedName("HighBloodSugar")
    private String HighBloodSugar;
    @SerializedName("Smoking")
    private String Smoking;
    /**
     * Alcohol is an int, whereas DrinkAlcohol, PastDrinker and FreqOfIntakeAlcohol are Strings
     * held in fields of their own. Nothing in this class links or derives one from another.
     */
    @SerializedName("Alcohol")
    private int Alcohol;
    @SerializedName("MealsPerDay")
    private int MealsPerDay;
    @SerializedName("JunkMealsPerDay")
    private int JunkMealsPerDay;
    @SerializedName("ExerciseFrequencyPerWeek")
    private int ExerciseFrequencyPerWeek;
    @SerializedName("Allergy")
    private String Allergy;
    @SerializedName("Asthma")
    private String Asthma;
    @SerializedName("Cancer")
    private String Cancer;
    @SerializedName("Bronchitis")
    private String Bronchitis;
    @SerializedName("Depression")
    private String Depression;
    @SerializedName("Diabetes")
    private String Diabetes;
    @SerializedName("BladderStone")
    private String BladderStone;
    @SerializedName("HeartDisease")
    private String HeartDisease;
    @SerializedName("KidneyStone")
    private String KidneyStone;
    @SerializedName("Obesity")
    private String Obesity;
    @SerializedName("Paralysis")
    private String Paralysis;
    @SerializedName("RenalFailure")
    private String RenalFailure;
    @SerializedName("Thyroid")
    private String Thyroid;
    @SerializedName("FamilyCancer")
    private String FamilyCancer;
    @SerializedName("FamilyHeartAttack")
    private String FamilyHeartAttack;
    @SerializedName("FamilyHeartDisease")
    private String FamilyHeartDisease;
    @SerializedName("FamilyHighCholestrol")
    private String FamilyHighCholestrol;
    @SerializedName("FamilyStroke")
    private String FamilyStroke;
    @SerializedName("FamilyOsteoporosis")
    private String FamilyOsteoporosis;
    @SerializedName("FamilyDepression")
    private String FamilyDepression;
    /**
     * These answers are plain Strings with no allowed set of values enforced here. Whatever text
     * the JSON or a setter supplies is kept exactly as given.
     */
    @SerializedName("Menopause")
    private String Menopause;
    @SerializedName("PeriodInterval")
    private String PeriodInterval;
    @SerializedName("PersonalLoss")
    private String PersonalLoss;
    @SerializedName("Depressed")
    private String Depressed;
    @SerializedName("Upset")
    private String Upset;
    @SerializedName("DayToDayActivity")
    private String DayToDayActivity;
    @SerializedName("MovementPain")
    private String MovementPain;
    @SerializedName("Fracture")
    private String Fracture;
    @SerializedName("DifficultyInPassingUrine")
    private String DifficultyInPassingUrine;
    @SerializedName("UrineUnknowingly")
    private String UrineUnknowingly;
    @SerializedName("Retired")
    private String Retired;
    @SerializedName("Puzzles")
    private String Puzzles;
    @SerializedName("Forgetfulness")
    private String Forgetfulness;
    @SerializedName("Lonely")
    private String Lonely;
    /**
     * FamilyHighBP (key "FamilyHighBP") and FamilyHighBloodPressure (key
     * "FamilyHighBloodPressure") are two independent fields. A JSON payload fills only the one
     * whose key it carries.
     */
    @SerializedName("FamilyHighBP")
    private String FamilyHighBP;

    @SerializedName("FamilyDiabetes")
    private String FamilyDiabetes;

    @SerializedName("AssessmentFor")
    private String AssessmentFor;

    @SerializedName("DrinkAlcohol")
    private String DrinkAlcohol;

    /**
     * ExerciseRegularly and RegularExercise are separate String fields with different keys and
     * getters. Code that reads one does not see a value that was stored in the other.
     */
    @SerializedName("ExerciseRegularly")
    private String ExerciseRegularly;

    @SerializedName("OtherMedications")
    private String OtherMedications;

    /**
     * LDLCholestrol, HDLCholestrol and Triglycerides are doubles that the Parcel code handles
     * right after OtherMedications. This is apart from the earlier block of doubles, so both
     * positions must be kept when editing the parcel methods.
     */
    @SerializedName("LDLCholestrol")
    private double LDLCholestrol;

    @SerializedName("HDLCholestrol")
    private double HDLCholestrol;

    @SerializedName("Triglycerides")
    private double Triglycerides;

    @SerializedName("Fruits")
    private String Fruits;

    @SerializedName("RegularExercise")
    private String RegularExercise;

    @SerializedName("AIDS")
    private String AIDS;

    @SerializedName("WeightControl")
    private String WeightControl;

    @SerializedName("SmokingCessation")
    private String SmokingCessation;

    @SerializedName("CancerRiskReduction")
    private String CancerRiskReduction;

    @SerializedName("BloodSugarControl")
    private String BloodSugarControl;

    @SerializedName("HealthyDiet")
    private String HealthyDiet;

    @SerializedName("ImproveFitness")
    private String ImproveFitness;

    @SerializedName("CholesterolReduction")
    private String CholesterolReduction;

    @SerializedName("MaritalStatus")
    private String MaritalStatus;

    /**
     * These counts are ints with no range checks in this class. A negative value from JSON or a
     * setter is stored and parceled unchanged.
     */
    @SerializedName("NoOfChildren")
    private int NoOfChildren;

    @SerializedName("NoOfSleephours")
    private int NoOfSleephours;

    @SerializedName("NoOfCigarettesPerDay")
    private int NoOfCigarettesPerDay;

    @SerializedName("Message")
    private String Message;

    /**
     * AssessmentDate is stored as a String, and no date parsing or formatting happens in this
     * class, so its format is whatever the producer sent.
     */
    @SerializedName("AssessmentDate")
    private String AssessmentDate;

    @SerializedName("ResultAssessment")
    private String ResultAssessment;

    @SerializedName("FamilyHighBloodPressure")
    private String FamilyHighBloodPressure;

    @SerializedName("HowLongSmoke")
    private int HowLongSmoke;

    @SerializedName("SmokeEarlier")
    private String SmokeEarlier;

    @SerializedName("ChewTobacco")
    private String ChewTobacco;

    @SerializedName("DrinksPerSitting")
    private int DrinksPerSitting;

    @SerializedName("HowLongDrink")
    private String HowLongDrink;

    @SerializedName("PastDrinker")
    private String PastDrinker;

    @SerializedName("Meals")
    private String Meals;

    @SerializedName("DrinkMilk")
    private String DrinkMilk;

    @SerializedName("WaterConsume")
    private String WaterConsume;

    @SerializedName("EatOutside")
    private int EatOutside;

    @SerializedName("Bowelhabits")
    private String Bowelhabits;

    @SerializedName("BowelhabitsSinceWhen")
    private String BowelhabitsSinceWhen;

    /**
     * This key starts with a lowercase letter, unlike its neighbours. Gson matches keys
     * case-sensitively, so a payload that sends "WorkingHoursPerDay" would leave this field at 0.
     */
    @SerializedName("workingHoursPerDay")
    private int workingHoursPerDay;

    @SerializedName("TravellingHoursPerDay")
    private int TravellingHoursPerDay;

    @SerializedName("NightShift")
    private String NightShift;

    @SerializedName("WorkRelatedStress")
    private String WorkRelatedStress;

    @SerializedName("MedicationsThyroid")
    private String MedicationsThyroid;

    @SerializedName("MedicationsAsthma")
    private String MedicationsAsthma;

    @SerializedName("HighBloodPressure")
    private String HighBloodPressure;

    @SerializedName("PeripheralVD")
    private String PeripheralVD;

    @SerializedName("SeizureDisorder")
    private String SeizureDisorder;

    @SerializedName("PastMediHistFracture")
    private String PastMediHistFracture;

    @SerializedName("FreqOfIntakeAlcohol")
    private String FreqOfIntakeAlcohol;

    /**
     * The *Months ints form the last run of ints in the Parcel layout, and only MemberCode comes
     * after them in both the write order and the read order.
     */
    @SerializedName("SystolicBPMonths")
    private int SystolicBPMonths;

    @SerializedName("DiastolicBPMonths")
    private int DiastolicBPMonths;

    @SerializedName("VitaminD3Months")
    private int VitaminD3Months;

    @SerializedName("CalciumLevelMonths")
    private int CalciumLevelMonths;

    @SerializedName("BloodSugarLevelsMonths")
    private int BloodSugarLevelsMonths;

    @SerializedName("TotalCholesterolMonths")
    private int TotalCholesterolMonths;

    @SerializedName("CholesterolLevelsMonths")
    private int CholesterolLevelsMonths;

    /**
     * MemberCode is the final value in the Parcel layout. A new field added to the end must be
     * appended after it in both writeToParcel and the Parcel constructor.
     */
    @SerializedName("MemberCode")
    private String MemberCode;


    /**
     * Returns the current shared reference itself, not a copy, so a setter call through it is
     * visible to every holder of the same reference. After resetObjectsContainer, this returns the
     * new object, while references taken earlier still point to the old one.
     */
    public static HRASingleton getInstance() {
        return ourInstance;
    }

    /**
     * Leaves every int at 0, every double at 0.0 and every String at null. The static initialiser,
     * resetObjectsContainer and Gson's object creation all use it, and because it is public, other
     * code can also make independent instances that are never shared through getInstance.
     */
    public HRASingleton() {
    }

    /**
     * Although it is an instance method, it only reassigns the static field and does not clear the
     * object it is called on. For example, with a = getInstance(), a.setAge(40) then
     * a.resetObjectsContainer() leaves a.getAge() at 40, while getInstance().getAge() returns 0.
     */
    public void resetObjectsContainer(){
        ourInstance = new HRASingleton();
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel holds no field
     * names, only a sequence of values. If one read uses the wrong type or sits at the wrong
     * position, every value after it is misread.
     */
    protected HRASingleton(Parcel in) {
        // The first read matches the first write in writeToParcel, the status int, and the HRANo,
        // SrNo, UserID and Age ints follow in that same order.
        NationalOrbitHRAStatus = in.readInt();
        HRANo = in.readInt();
        SrNo = in.readInt();
        UserID = in.readInt();
        Age = in.readInt();
        // readString gives back null where writeString wrote null, so unanswered String fields
        // keep null in the copy rather than becoming empty text.
        Gender = in.readString();
        BloodGroup = in.readString();
        Sleep = in.readString();
        Glasses = in.readString();
        WorkType = in.readString();
        HealthCheckFrequency = in.readString();
        // Height is read with readInt because it was written with writeInt. Reading it as a double
        // would consume the wrong number of bytes and shift every value that follows.
        Height = in.readInt();
        // Ten doubles follow in the same order as they are written, from Weight through
        // CalciumLevel, before the reads switch back to Strings.
        Weight = in.readDouble();
        Waist = in.readDouble();
        SystolicBloodPressure = in.readDouble();
        DiastolicBloodPressure = in.readDouble();
        FastingBloodSugar = in.readDouble();
        PostPrandialBloodSugar = in.readDouble();
        RandomBloodSugar = in.readDouble();
        TotalCholestrol = in.readDouble();
        D3Level = in.readDouble();
        CalciumLevel = in.readDouble();
        HighBloodPrssure = in.readString();
        HighCholestrol = in.readString();
        HighBloodSugar = in.readString();
        Smoking = in.readString();
        // These four ints, Alcohol through ExerciseFrequencyPerWeek, sit between two runs of
        // Strings, matching the writes at the same spot.
        Alcohol = in.readInt();
        MealsPerDay = in.readInt();
        JunkMealsPerDay = in.readInt();
        ExerciseFrequencyPerWeek = in.readInt();
        Allergy = in.readString();
        Asthma = in.readString();
        Cancer = in.readString();
        Bronchitis = in.readString();
        Depression = in.readString();
        Diabetes = in.readString();
        BladderStone = in.readString();
        HeartDisease = in.readString();
        KidneyStone = in.readString();
        Obesity = in.readString();
        Paralysis = in.readString();
        RenalFailure = in.readString();
        Thyroid = in.readString();
        FamilyCancer = in.readString();
        FamilyHeartAttack = in.readString();
        FamilyHeartDisease = in.readString();
        FamilyHighCholestrol = in.readString();
        FamilyStroke = in.readString();
        FamilyOsteoporosis = in.readString();
        FamilyDepression = in.readString();
        Menopause = in.readString();
        PeriodInterval = in.readString();
        PersonalLoss = in.readString();
        Depressed = in.readString();
        Upset = in.readString();
        DayToDayActivity = in.readString();
        MovementPain = in.readString();
        Fracture = in.readString();
        DifficultyInPassingUrine = in.readString();
        UrineUnknowingly = in.readString();
        Retired = in.readString();
        Puzzles = in.readString();
        Forgetfulness = in.readString();
        Lonely = in.readString();
        FamilyHighBP = in.readString();
        FamilyDiabetes = in.readString();
        AssessmentFor = in.readString();
        DrinkAlcohol = in.readString();
        ExerciseRegularly = in.readString();
        OtherMedications = in.readString();
        // The three lipid doubles are read here, right after OtherMedications, mirroring their
        // place in writeToParcel rather than their place among the field declarations.
        LDLCholestrol = in.readDouble();
        HDLCholestrol = in.readDouble();
        Triglycerides = in.readDouble();
        Fruits = in.readString();
        RegularExercise = in.readString();
        AIDS = in.readString();
        WeightControl = in.readString();
        SmokingCessation = in.readString();
        CancerRiskReduction = in.readString();
        BloodSugarControl = in.readString();
        HealthyDiet = in.readString();
        ImproveFitness = in.readString();
        CholesterolReduction = in.readString();
        MaritalStatus = in.readString();
        // Three ints are read in a row and then four Strings, starting with Message, in the same
        // order they are written.
        NoOfChildren = in.readInt();
        NoOfSleephours = in.readInt();
        NoOfCigarettesPerDay = in.readInt();
        Message = in.readString();
        AssessmentDate = in.readString();
        ResultAssessment = in.readString();
        FamilyHighBloodPressure = in.readString();
        // Ints and Strings alternate from HowLongSmoke through TravellingHoursPerDay, so each read
        // type must match its write exactly at this stretch.
        HowLongSmoke = in.readInt();
        SmokeEarlier = in.readString();
        ChewTobacco = in.readString();
        DrinksPerSitting = in.readInt();
        HowLongDrink = in.readString();
        PastDrinker = in.readString();
        Meals = in.readString();
        DrinkMilk = in.readString();
        WaterConsume = in.readString();
        EatOutside = in.readInt();
        Bowelhabits = in.readString();
        BowelhabitsSinceWhen = in.readString();
        workingHoursPerDay = in.readInt();
        TravellingHoursPerDay = in.readInt();
        NightShift = in.readString();
        WorkRelatedStress = in.readString();
        MedicationsThyroid = in.readString();
        MedicationsAsthma = in.readString();
        HighBloodPressure = in.readString();
        PeripheralVD = in.readString();
        SeizureDisorder = in.readString();
        PastMediHistFracture = in.readString();
        FreqOfIntakeAlcohol = in.readString();
        // The *Months ints are read as a block, and MemberCode is read last, completing the
        // layout.
        SystolicBPMonths = in.readInt();
        DiastolicBPMonths = in.readInt();
        VitaminD3Months = in.readInt();
        CalciumLevelMonths = in.readInt();
        BloodSugarLevelsMonths = in.readInt();
        TotalCholesterolMonths = in.readInt();
        CholesterolLevelsMonths = in.readInt();
        MemberCode = in.readString();
    }

    /**
     * Accessors appear in a different order from the field declarations and the Parcel layout.
     * Their order has no effect on behaviour.
     */
    public String getResultAssessment() {
        return ResultAssessment;
    }

    /**
     * Like every setter here, it stores the argument as given, null included, with no validation
     * and no change to the shared instance reference.
     */
    public void setResultAssessment(String resultAssessment) {
        ResultAssessment = resultAssessment;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getAssessmentDate() {
        return AssessmentDate;
    }

    public void setAssessmentDate(String assessmentDate) {
        AssessmentDate = assessmentDate;
    }

    public String getFamilyHighBloodPressure() {
        return FamilyHighBloodPressure;
    }

    public void setFamilyHighBloodPressure(String familyHighBloodPressure) {
        FamilyHighBloodPressure = familyHighBloodPressure;
    }

    public String getRegularExercise() {
        return RegularExercise;
    }

    public void setRegularExercise(String regularExercise) {
        RegularExercise = regularExercise;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public int getHRANo() {
        return HRANo;
    }

    /**
     * The parameter has the same name as the field, so this. is needed to reach the field. Without
     * it, the value would be assigned back to the parameter and the field would keep its old
     * value.
     */
    public void setHRANo(int HRANo) {
        this.HRANo = HRANo;
    }

    public int getSrNo() {
        return SrNo;
    }

    public void setSrNo(int srNo) {
        SrNo = srNo;
    }

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        BloodGroup = bloodGroup;
    }

    public String getSleep() {
        return Sleep;
    }

    public void setSleep(String sleep) {
        Sleep = sleep;
    }

    public String getGlasses() {
        return Glasses;
    }

    public void setGlasses(String glasses) {
        Glasses = glasses;
    }

    public String getWorkType() {
        return WorkType;
    }

    public void setWorkType(String workType) {
        WorkType = workType;
    }

    public String getHealthCheckFrequency() {
        return HealthCheckFrequency;
    }

    public void setHealthCheckFrequency(String healthCheckFrequency) {
        HealthCheckFrequency = healthCheckFrequency;
    }

    public int getHeight() {
        return Height;
    }

    /**
     * Takes an int, so a caller holding a fractional height has to round or truncate it before
     * calling.
     */
    public void setHeight(int height) {
        Height = height;
    }

    public double getWeight() {
        return Weight;
    }

    /**
     * Stores the double exactly as passed, so 0.0 means either "not set" or a real zero, the same
     * as the default.
     */
    public void setWeight(double weight) {
        Weight = weight;
    }

    public double getWaist() {
        return Waist;
    }

    public void setWaist(double waist) {
        Waist = waist;
    }

    public double getSystolicBloodPressure() {
        return SystolicBloodPressure;
    }

    public void setSystolicBloodPressure(double systolicBloodPressure) {
        SystolicBloodPressure = systolicBloodPressure;
    }

    public double getDiastolicBloodPressure() {
        return DiastolicBloodPressure;
    }

    public void setDiastolicBloodPressure(double diastolicBloodPressure) {
        DiastolicBloodPressure = diastolicBloodPressure;
    }

    public double getFastingBloodSugar() {
        return FastingBloodSugar;
    }

    public void setFastingBloodSugar(double fastingBloodSugar) {
        FastingBloodSugar = fastingBloodSugar;
    }

    public double getPostPrandialBloodSugar() {
        return PostPrandialBloodSugar;
    }

    public void setPostPrandialBloodSugar(double postPrandialBloodSugar) {
        PostPrandialBloodSugar = postPrandialBloodSugar;
    }

    public double getRandomBloodSugar() {
        return RandomBloodSugar;
    }

    public void setRandomBloodSugar(double randomBloodSugar) {
        RandomBloodSugar = randomBloodSugar;
    }

    public double getTotalCholestrol() {
        return TotalCholestrol;
    }

    public void setTotalCholestrol(double totalCholestrol) {
        TotalCholestrol = totalCholestrol;
    }

    public double getD3Level() {
        return D3Level;
    }

    public void setD3Level(double d3Level) {
        D3Level = d3Level;
    }

    public double getCalciumLevel() {
        return CalciumLevel;
    }

    public void setCalciumLevel(double calciumLevel) {
        CalciumLevel = calciumLevel;
    }

    /**
     * Returns the field filled from the misspelled key "HighBloodPrssure". getHighBloodPressure
     * returns a different field filled from "HighBloodPressure".
     */
    public String getHighBloodPrssure() {
        return HighBloodPrssure;
    }

    public void setHighBloodPrssure(String highBloodPrssure) {
        HighBloodPrssure = highBloodPrssure;
    }

    public String getHighCholestrol() {
        return HighCholestrol;
    }

    public void setHighCholestrol(String highCholestrol) {
        HighCholestrol = highCholestrol;
    }

    public String getHighBloodSugar() {
        return HighBloodSugar;
    }

    public void setHighBloodSugar(String highBloodSugar) {
        HighBloodSugar = highBloodSugar;
    }

    public String getSmoking() {
        return Smoking;
    }

    public void setSmoking(String smoking) {
        Smoking = smoking;
    }

    /**
     * Returns the int Alcohol field, which is not derived from the String answer returned by
     * getDrinkAlcohol.
     */
    public int getAlcohol() {
        return Alcohol;
    }

    public void setAlcohol(int alcohol) {
        Alcohol = alcohol;
    }

    public int getMealsPerDay() {
        return MealsPerDay;
    }

    public void setMealsPerDay(int mealsPerDay) {
        MealsPerDay = mealsPerDay;
    }

    public int getJunkMealsPerDay() {
        return JunkMealsPerDay;
    }

    public void setJunkMealsPerDay(int junkMealsPerDay) {
        JunkMealsPerDay = junkMealsPerDay;
    }

    public int getExerciseFrequencyPerWeek() {
        return ExerciseFrequencyPerWeek;
    }

    public void setExerciseFrequencyPerWeek(int exerciseFrequencyPerWeek) {
        ExerciseFrequencyPerWeek = exerciseFrequencyPerWeek;
    }

    public String getAllergy() {
        return Allergy;
    }

    public void setAllergy(String allergy) {
        Allergy = allergy;
    }

    public String getAsthma() {
        return Asthma;
    }

    public void setAsthma(String asthma) {
        Asthma = asthma;
    }

    public String getCancer() {
        return Cancer;
    }

    public void setCancer(String cancer) {
        Cancer = cancer;
    }

    public String getBronchitis() {
        return Bronchitis;
    }

    public void setBronchitis(String bronchitis) {
        Bronchitis = bronchitis;
    }

    public String getDepression() {
        return Depression;
    }

    public void setDepression(String depression) {
        Depression = depression;
    }

    public String getDiabetes() {
        return Diabetes;
    }

    public void setDiabetes(String diabetes) {
        Diabetes = diabetes;
    }

    public String getBladderStone() {
        return BladderStone;
    }

    public void setBladderStone(String bladderStone) {
        BladderStone = bladderStone;
    }

    public String getHeartDisease() {
        return HeartDisease;
    }

    public void setHeartDisease(String heartDisease) {
        HeartDisease = heartDisease;
    }

    public String getKidneyStone() {
        return KidneyStone;
    }

    public void setKidneyStone(String kidneyStone) {
        KidneyStone = kidneyStone;
    }

    public String getObesity() {
        return Obesity;
    }

    public void setObesity(String obesity) {
        Obesity = obesity;
    }

    public String getParalysis() {
        return Paralysis;
    }

    public void setParalysis(String paralysis) {
        Paralysis = paralysis;
    }

    public String getRenalFailure() {
        return RenalFailure;
    }

    public void setRenalFailure(String renalFailure) {
        RenalFailure = renalFailure;
    }

    public String getThyroid() {
        return Thyroid;
    }

    public void setThyroid(String thyroid) {
        Thyroid = thyroid;
    }

    public String getFamilyCancer() {
        return FamilyCancer;
    }

    public void setFamilyCancer(String familyCancer) {
        FamilyCancer = familyCancer;
    }

    public String getFamilyHeartAttack() {
        return FamilyHeartAttack;
    }

    public void setFamilyHeartAttack(String familyHeartAttack) {
        FamilyHeartAttack = familyHeartAttack;
    }

    public String getFamilyHeartDisease() {
        return FamilyHeartDisease;
    }

    public void setFamilyHeartDisease(String familyHeartDisease) {
        FamilyHeartDisease = familyHeartDisease;
    }

    public String getFamilyHighCholestrol() {
        return FamilyHighCholestrol;
    }

    public void setFamilyHighCholestrol(String familyHighCholestrol) {
        FamilyHighCholestrol = familyHighCholestrol;
    }

    public String getFamilyStroke() {
        return FamilyStroke;
    }

    public void setFamilyStroke(String familyStroke) {
        FamilyStroke = familyStroke;
    }

    public String getFamilyOsteoporosis() {
        return FamilyOsteoporosis;
    }

    public void setFamilyOsteoporosis(String familyOsteoporosis) {
        FamilyOsteoporosis = familyOsteoporosis;
    }

    public String getFamilyDepression() {
        return FamilyDepression;
    }

    public void setFamilyDepression(String familyDepression) {
        FamilyDepression = familyDepression;
    }

    public String getMenopause() {
        return Menopause;
    }

    public void setMenopause(String menopause) {
        Menopause = menopause;
    }

    public String getPeriodInterval() {
        return PeriodInterval;
    }

    public void setPeriodInterval(String periodInterval) {
        PeriodInterval = periodInterval;
    }

    public String getPersonalLoss() {
        return PersonalLoss;
    }

    public void setPersonalLoss(String personalLoss) {
        PersonalLoss = personalLoss;
    }

    public String getDepressed() {
        return Depressed;
    }

    public void setDepressed(String depressed) {
        Depressed = depressed;
    }

    public String getUpset() {
        return Upset;
    }

    public void setUpset(String upset) {
        Upset = upset;
    }

    public String getDayToDayActivity() {
        return DayToDayActivity;
    }

    public void setDayToDayActivity(String dayToDayActivity) {
        DayToDayActivity = dayToDayActivity;
    }

    public String getMovementPain() {
        return MovementPain;
    }

    public void setMovementPain(String movementPain) {
        MovementPain = movementPain;
    }

    public String getFracture() {
        return Fracture;
    }

    public void setFracture(String fracture) {
        Fracture = fracture;
    }

    public String getDifficultyInPassingUrine() {
        return DifficultyInPassingUrine;
    }

    public void setDifficultyInPassingUrine(String difficultyInPassingUrine) {
        DifficultyInPassingUrine = difficultyInPassingUrine;
    }

    public String getUrineUnknowingly() {
        return UrineUnknowingly;
    }

    public void setUrineUnknowingly(String urineUnknowingly) {
        UrineUnknowingly = urineUnknowingly;
    }

    public String getRetired() {
        return Retired;
    }

    public void setRetired(String retired) {
        Retired = retired;
    }

    public String getPuzzles() {
        return Puzzles;
    }

    public void setPuzzles(String puzzles) {
        Puzzles = puzzles;
    }

    public String getForgetfulness() {
        return Forgetfulness;
    }

    public void setForgetfulness(String forgetfulness) {
        Forgetfulness = forgetfulness;
    }

    public String getLonely() {
        return Lonely;
    }

    public void setLonely(String lonely) {
        Lonely = lonely;
    }

    /**
     * Reads only the "FamilyHighBP" field. getFamilyHighBloodPressure returns the separate field
     * filled from its own key.
     */
    public String getFamilyHighBP() {
        return FamilyHighBP;
    }

    public void setFamilyHighBP(String familyHighBP) {
        FamilyHighBP = familyHighBP;
    }

    public String getFamilyDiabetes() {
        return FamilyDiabetes;
    }

    public void setFamilyDiabetes(String familyDiabetes) {
        FamilyDiabetes = familyDiabetes;
    }

    public String getAssessmentFor() {
        return AssessmentFor;
    }

    public void setAssessmentFor(String assessmentFor) {
        AssessmentFor = assessmentFor;
    }

    public String getDrinkAlcohol() {
        return DrinkAlcohol;
    }

    public void setDrinkAlcohol(String drinkAlcohol) {
        DrinkAlcohol = drinkAlcohol;
    }

    /**
     * Returns ExerciseRegularly, not RegularExercise, which has its own getter and key.
     */
    public String getExerciseRegularly() {
        return ExerciseRegularly;
    }

    public void setExerciseRegularly(String exerciseRegularly) {
        ExerciseRegularly = exerciseRegularly;
    }

    public String getOtherMedications() {
        return OtherMedications;
    }

    public void setOtherMedications(String otherMedications) {
        OtherMedications = otherMedications;
    }

    public double getLDLCholestrol() {
        return LDLCholestrol;
    }

    /**
     * this. is needed because the parameter shadows the field of the same name. The same pattern
     * appears in setHDLCholestrol, setAIDS and setWorkingHoursPerDay.
     */
    public void setLDLCholestrol(double LDLCholestrol) {
        this.LDLCholestrol = LDLCholestrol;
    }

    public double getHDLCholestrol() {
        return HDLCholestrol;
    }

    public void setHDLCholestrol(double HDLCholestrol) {
        this.HDLCholestrol = HDLCholestrol;
    }

    public double getTriglycerides() {
        return Triglycerides;
    }

    public void setTriglycerides(double triglycerides) {
        Triglycerides = triglycerides;
    }

    public String getFruits() {
        return Fruits;
    }

    public void setFruits(String fruits) {
        Fruits = fruits;
    }

    public String getAIDS() {
        return AIDS;
    }

    public void setAIDS(String AIDS) {
        this.AIDS = AIDS;
    }

    public String getWeightControl() {
        return WeightControl;
    }

    public void setWeightControl(String weightControl) {
        WeightControl = weightControl;
    }

    public String getSmokingCessation() {
        return SmokingCessation;
    }

    public void setSmokingCessation(String smokingCessation) {
        SmokingCessation = smokingCessation;
    }

    public String getCancerRiskReduction() {
        return CancerRiskReduction;
    }

    public void setCancerRiskReduction(String cancerRiskReduction) {
        CancerRiskReduction = cancerRiskReduction;
    }

    public String getBloodSugarControl() {
        return BloodSugarControl;
    }

    public void setBloodSugarControl(String bloodSugarControl) {
        BloodSugarControl = bloodSugarControl;
    }

    public String getHealthyDiet() {
        return HealthyDiet;
    }

    public void setHealthyDiet(String healthyDiet) {
        HealthyDiet = healthyDiet;
    }

    public String getImproveFitness() {
        return ImproveFitness;
    }

    public void setImproveFitness(String improveFitness) {
        ImproveFitness = improveFitness;
    }

    public String getCholesterolReduction() {
        return CholesterolReduction;
    }

    public void setCholesterolReduction(String cholesterolReduction) {
        CholesterolReduction = cholesterolReduction;
    }

    public String getMaritalStatus() {
        return MaritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        MaritalStatus = maritalStatus;
    }

    public int getNoOfChildren() {
        return NoOfChildren;
    }

    public void setNoOfChildren(int noOfChildren) {
        NoOfChildren = noOfChildren;
    }

    public int getNoOfSleephours() {
        return NoOfSleephours;
    }

    public void setNoOfSleephours(int noOfSleephours) {
        NoOfSleephours = noOfSleephours;
    }

    public int getNoOfCigarettesPerDay() {
        return NoOfCigarettesPerDay;
    }

    public void setNoOfCigarettesPerDay(int noOfCigarettesPerDay) {
        NoOfCigarettesPerDay = noOfCigarettesPerDay;
    }

    public int getHowLongSmoke() {
        return HowLongSmoke;
    }

    public void setHowLongSmoke(int howLongSmoke) {
        HowLongSmoke = howLongSmoke;
    }

    public String getSmokeEarlier() {
        return SmokeEarlier;
    }

    public void setSmokeEarlier(String smokeEarlier) {
        SmokeEarlier = smokeEarlier;
    }

    public String getChewTobacco() {
        return ChewTobacco;
    }

    public void setChewTobacco(String chewTobacco) {
        ChewTobacco = chewTobacco;
    }

    public int getDrinksPerSitting() {
        return DrinksPerSitting;
    }

    public void setDrinksPerSitting(int drinksPerSitting) {
        DrinksPerSitting = drinksPerSitting;
    }

    public String getHowLongDrink() {
        return HowLongDrink;
    }

    public void setHowLongDrink(String howLongDrink) {
        HowLongDrink = howLongDrink;
    }

    public String getPastDrinker() {
        return PastDrinker;
    }

    public void setPastDrinker(String pastDrinker) {
        PastDrinker = pastDrinker;
    }

    public String getMeals() {
        return Meals;
    }

    public void setMeals(String meals) {
        Meals = meals;
    }

    public String getDrinkMilk() {
        return DrinkMilk;
    }

    public void setDrinkMilk(String drinkMilk) {
        DrinkMilk = drinkMilk;
    }

    public String getWaterConsume() {
        return WaterConsume;
    }

    public void setWaterConsume(String waterConsume) {
        WaterConsume = waterConsume;
    }

    /**
     * EatOutside is an int here, unlike most of the nearby diet answers, which are Strings.
     */
    public int getEatOutside() {
        return EatOutside;
    }

    public void setEatOutside(int eatOutside) {
        EatOutside = eatOutside;
    }

    public String getBowelhabits() {
        return Bowelhabits;
    }

    public void setBowelhabits(String bowelhabits) {
        Bowelhabits = bowelhabits;
    }

    public String getBowelhabitsSinceWhen() {
        return BowelhabitsSinceWhen;
    }

    public void setBowelhabitsSinceWhen(String bowelhabitsSinceWhen) {
        BowelhabitsSinceWhen = bowelhabitsSinceWhen;
    }

    public int getWorkingHoursPerDay() {
        return workingHoursPerDay;
    }

    /**
     * Without this., the assignment would target the parameter, which shares the field's name, and
     * the field would stay 0.
     */
    public void setWorkingHoursPerDay(int workingHoursPerDay) {
        this.workingHoursPerDay = workingHoursPerDay;
    }

    public int getTravellingHoursPerDay() {
        return TravellingHoursPerDay;
    }

    public void setTravellingHoursPerDay(int travellingHoursPerDay) {
        TravellingHoursPerDay = travellingHoursPerDay;
    }

    public String getNightShift() {
        return NightShift;
    }

    public void setNightShift(String nightShift) {
        NightShift = nightShift;
    }

    public String getWorkRelatedStress() {
        return WorkRelatedStress;
    }

    public void setWorkRelatedStress(String workRelatedStress) {
        WorkRelatedStress = workRelatedStress;
    }

    public String getMedicationsThyroid() {
        return MedicationsThyroid;
    }

    public void setMedicationsThyroid(String medicationsThyroid) {
        MedicationsThyroid = medicationsThyroid;
    }

    public String getMedicationsAsthma() {
        return MedicationsAsthma;
    }

    public void setMedicationsAsthma(String medicationsAsthma) {
        MedicationsAsthma = medicationsAsthma;
    }

    /**
     * Returns the field filled from the correctly spelled "HighBloodPressure" key, independent of
     * getHighBloodPrssure.
     */
    public String getHighBloodPressure() {
        return HighBloodPressure;
    }

    public void setHighBloodPressure(String highBloodPressure) {
        HighBloodPressure = highBloodPressure;
    }

    public String getPeripheralVD() {
        return PeripheralVD;
    }

    public void setPeripheralVD(String peripheralVD) {
        PeripheralVD = peripheralVD;
    }

    public String getSeizureDisorder() {
        return SeizureDisorder;
    }

    public void setSeizureDisorder(String seizureDisorder) {
        SeizureDisorder = seizureDisorder;
    }

    public String getPastMediHistFracture() {
        return PastMediHistFracture;
    }

    public void setPastMediHistFracture(String pastMediHistFracture) {
        PastMediHistFracture = pastMediHistFracture;
    }

    public String getFreqOfIntakeAlcohol() {
        return FreqOfIntakeAlcohol;
    }

    public void setFreqOfIntakeAlcohol(String freqOfIntakeAlcohol) {
        FreqOfIntakeAlcohol = freqOfIntakeAlcohol;
    }

    public int getSystolicBPMonths() {
        return SystolicBPMonths;
    }

    public void setSystolicBPMonths(int systolicBPMonths) {
        SystolicBPMonths = systolicBPMonths;
    }

    public int getDiastolicBPMonths() {
        return DiastolicBPMonths;
    }

    public void setDiastolicBPMonths(int diastolicBPMonths) {
        DiastolicBPMonths = diastolicBPMonths;
    }

    public int getVitaminD3Months() {
        return VitaminD3Months;
    }

    public void setVitaminD3Months(int vitaminD3Months) {
        VitaminD3Months = vitaminD3Months;
    }

    public int getCalciumLevelMonths() {
        return CalciumLevelMonths;
    }

    public void setCalciumLevelMonths(int calciumLevelMonths) {
        CalciumLevelMonths = calciumLevelMonths;
    }

    public int getBloodSugarLevelsMonths() {
        return BloodSugarLevelsMonths;
    }

    public void setBloodSugarLevelsMonths(int bloodSugarLevelsMonths) {
        BloodSugarLevelsMonths = bloodSugarLevelsMonths;
    }

    public int getTotalCholesterolMonths() {
        return TotalCholesterolMonths;
    }

    public void setTotalCholesterolMonths(int totalCholesterolMonths) {
        TotalCholesterolMonths = totalCholesterolMonths;
    }

    public int getCholesterolLevelsMonths() {
        return CholesterolLevelsMonths;
    }

    public void setCholesterolLevelsMonths(int cholesterolLevelsMonths) {
        CholesterolLevelsMonths = cholesterolLevelsMonths;
    }

    /**
     * Returns the value that Gson fills from the JSON key "HRAStatus", not from a key matching
     * this method's name.
     */
    public int getNationalOrbitHRAStatus() {
        return NationalOrbitHRAStatus;
    }

    public void setNationalOrbitHRAStatus(int nationalOrbitHRAStatus) {
        NationalOrbitHRAStatus = nationalOrbitHRAStatus;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        // All values written are plain ints, doubles and Strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
 // The status goes first, and the Parcel constructor reads it first. The order of every write
 // below is the layout that the constructor depends on.
 dest.writeInt(NationalOrbitHRAStatus);

        dest.writeInt(HRANo);
        dest.writeInt(SrNo);
        dest.writeInt(UserID);
        dest.writeInt(Age);
        // writeString accepts null, which is why the String fields can be written without null
        // checks and still round-trip.
        dest.writeString(Gender);
        dest.writeString(BloodGroup);
        dest.writeString(Sleep);
        dest.writeString(Glasses);
        dest.writeString(WorkType);
        dest.writeString(HealthCheckFrequency);
        dest.writeInt(Height);
        // Weight through CalciumLevel are written as doubles, in the same order the constructor
        // reads them with readDouble.
        dest.writeDouble(Weight);
        dest.writeDouble(Waist);
        dest.writeDouble(SystolicBloodPressure);
        dest.writeDouble(DiastolicBloodPressure);
        dest.writeDouble(FastingBloodSugar);
        dest.writeDouble(PostPrandialBloodSugar);
        dest.writeDouble(RandomBloodSugar);
        dest.writeDouble(TotalCholestrol);
        dest.writeDouble(D3Level);
        dest.writeDouble(CalciumLevel);
        dest.writeString(HighBloodPrssure);
        dest.writeString(HighCholestrol);
        dest.writeString(HighBloodSugar);
        dest.writeString(Smoking);
        dest.writeInt(Alcohol);
        dest.writeInt(MealsPerDay);
        dest.writeInt(JunkMealsPerDay);
        dest.writeInt(ExerciseFrequencyPerWeek);
        dest.writeString(Allergy);
        dest.writeString(Asthma);
        dest.writeString(Cancer);
        dest.writeString(Bronchitis);
        dest.writeString(Depression);
        dest.writeString(Diabetes);
        dest.writeString(BladderStone);
        dest.writeString(HeartDisease);
        dest.writeString(KidneyStone);
        dest.writeString(Obesity);
        dest.writeString(Paralysis);
        dest.writeString(RenalFailure);
        dest.writeString(Thyroid);
        dest.writeString(FamilyCancer);
        dest.writeString(FamilyHeartAttack);
        dest.writeString(FamilyHeartDisease);
        dest.writeString(FamilyHighCholestrol);
        dest.writeString(FamilyStroke);
        dest.writeString(FamilyOsteoporosis);
        dest.writeString(FamilyDepression);
        dest.writeString(Menopause);
        dest.writeString(PeriodInterval);
        dest.writeString(PersonalLoss);
        dest.writeString(Depressed);
        dest.writeString(Upset);
        dest.writeString(DayToDayActivity);
        dest.writeString(MovementPain);
        dest.writeString(Fracture);
        dest.writeString(DifficultyInPassingUrine);
        dest.writeString(UrineUnknowingly);
        dest.writeString(Retired);
        dest.writeString(Puzzles);
        dest.writeString(Forgetfulness);
        dest.writeString(Lonely);
        dest.writeString(FamilyHighBP);
        dest.writeString(FamilyDiabetes);
        dest.writeString(AssessmentFor);
        dest.writeString(DrinkAlcohol);
        dest.writeString(ExerciseRegularly);
        dest.writeString(OtherMedications);
        // The lipid doubles are written here, after OtherMedications and before Fruits, and the
        // constructor reads them at this same position.
        dest.writeDouble(LDLCholestrol);
        dest.writeDouble(HDLCholestrol);
        dest.writeDouble(Triglycerides);
        dest.writeString(Fruits);
        dest.writeString(RegularExercise);
        dest.writeString(AIDS);
        dest.writeString(WeightControl);
        dest.writeString(SmokingCessation);
        dest.writeString(CancerRiskReduction);
        dest.writeString(BloodSugarControl);
        dest.writeString(HealthyDiet);
        dest.writeString(ImproveFitness);
        dest.writeString(CholesterolReduction);
        dest.writeString(MaritalStatus);
        dest.writeInt(NoOfChildren);
        dest.writeInt(NoOfSleephours);
        dest.writeInt(NoOfCigarettesPerDay);
        dest.writeString(Message);
        dest.writeString(AssessmentDate);
        dest.writeString(ResultAssessment);
        dest.writeString(FamilyHighBloodPressure);
        // Ints and Strings are interleaved from here onward, so inserting a field in the middle
        // means adding the matching read at the same spot in the constructor.
        dest.writeInt(HowLongSmoke);
        dest.writeString(SmokeEarlier);
        dest.writeString(ChewTobacco);
        dest.writeInt(DrinksPerSitting);
        dest.writeString(HowLongDrink);
        dest.writeString(PastDrinker);
        dest.writeString(Meals);
        dest.writeString(DrinkMilk);
        dest.writeString(WaterConsume);
        dest.writeInt(EatOutside);
        dest.writeString(Bowelhabits);
        dest.writeString(BowelhabitsSinceWhen);
        dest.writeInt(workingHoursPerDay);
        dest.writeInt(TravellingHoursPerDay);
        dest.writeString(NightShift);
        dest.writeString(WorkRelatedStress);
        dest.writeString(MedicationsThyroid);
        dest.writeString(MedicationsAsthma);
        dest.writeString(HighBloodPressure);
        dest.writeString(PeripheralVD);
        dest.writeString(SeizureDisorder);
        dest.writeString(PastMediHistFracture);
        dest.writeString(FreqOfIntakeAlcohol);
        dest.writeInt(SystolicBPMonths);
        dest.writeInt(DiastolicBPMonths);
        dest.writeInt(VitaminD3Months);
        dest.writeInt(CalciumLevelMonths);
        dest.writeInt(BloodSugarLevelsMonths);
        dest.writeInt(TotalCholesterolMonths);
        dest.writeInt(CholesterolLevelsMonths);
        // MemberCode is the last value written. Anything appended after it needs a matching read
        // after the MemberCode read in the constructor.
        dest.writeString(MemberCode);
    }
    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels the
     * object, so the field's name and modifiers must stay as they are.
     */
    public static final Creator<HRASingleton> CREATOR = new Creator<HRASingleton>() {
        @Override
        public HRASingleton createFromParcel(Parcel in) {
            // Builds a new object from the Parcel data. It does not replace or update the shared
            // instance, so getInstance still returns the same object it did before.
            return new HRASingleton(in);
        }

        @Override
        public HRASingleton[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. The Parcel
            // machinery fills them afterwards.
            return new HRASingleton[size];
        }
    };
}
