/*
 * Declares the Retrofit contract for the app's backend: each method maps to one relative endpoint,
 * and calling it only builds a Call, which sends nothing until execute() or enqueue() runs and
 * which can be executed once (clone() gives a fresh copy for a retry). Arguments become URL query
 * parameters, a serialized @Body or multipart parts, and the reply is converted into the paired
 * response class, such as SignUpResponse. Query keys go out exactly as written, so mixed spellings
 * like Lang_id, Lang_ID and cityID must stay as they are. A null boxed or String query argument,
 * such as the Integer PolicyID of getPolicyDetails, drops its key, while primitive ints are always
 * sent, 0 included.
 */
package com.rendavik.app.services;

import com.rendavik.app.request.InsertFeedbackRequest;
import com.rendavik.app.request.RegistrationRequest;
import com.rendavik.app.request.SignUpRequest;
import com.rendavik.app.response.ChangePasswordResponse;
import com.rendavik.app.response.CheckLoginResponse;
import com.rendavik.app.response.CheckUserResponse;
import com.rendavik.app.response.CoverageDetailsResponse;
import com.rendavik.app.response.DeleteEPHealthResponse;
import com.rendavik.app.response.EcardResponse;
import com.rendavik.app.response.ForgotPasswordResponse;
import com.rendavik.app.response.ForgotResponse;
import com.rendavik.app.response.GetAboutUs_DetailsResponse;
import com.rendavik.app.response.GetBenefitDeatilsResponse;
import com.rendavik.app.response.GetBranchDetailsResponse;
import com.rendavik.app.response.GetBranchResponse;
import com.rendavik.app.response.GetCategoryResponse;
import com.rendavik.app.response.GetCitybyCountryResponse;
import com.rendavik.app.response.GetClaimByClaimIDResponse;
import com.rendavik.app.response.GetClaimResponse;
import com.rendavik.app.response.GetCountryDeatilsResponse;
import com.rendavik.app.response.GetDoctorListResponse;
import com.rendavik.app.response.GetFamilyDeatilsResponse;
import com.rendavik.app.response.GetHealthRecordResponse;
import com.rendavik.app.response.GetLabelResponse;
import com.rendavik.app.response.GetMemberResponse;
import com.rendavik.app.response.GetMembertypelistResponse;
import com.rendavik.app.response.GetNotificationResponse;
import com.rendavik.app.response.GetOfferDetailsResponse;
import com.rendavik.app.response.GetPolicyResponse;
import com.rendavik.app.response.GetPreauthListResponse;
import com.rendavik.app.response.GetProviderAndHospitalResponse;
import com.rendavik.app.response.GetSOSDetailsResponse;
import com.rendavik.app.response.GetVersionResponse;
import com.rendavik.app.response.GetVitalRecordResponse;
import com.rendavik.app.response.GetVitaltypeResponse;
import com.rendavik.app.response.HRAResponse;
import com.rendavik.app.response.InsertFCMResponse;
import com.rendavik.app.response.InsertFeedbackResponse;
import com.rendavik.app.response.LanguageResponse;
import com.rendavik.app.response.PreauthDetailsByIDResponse;
import com.rendavik.app.response.RegistrationResponse;
import com.rendavik.app.response.SaveHealthRecordResponse;
import com.rendavik.app.response.SaveVitalRecordResponse;
import com.rendavik.app.response.SendPDFToMailResponse;
import com.rendavik.app.response.ServiceCatgoryResponse;
import com.rendavik.app.response.ServiceSubCatgoryResponse;
import com.rendavik.app.response.SignUpResponse;
import com.rendavik.app.response.SpecialityReportTypeResponse;
import com.rendavik.app.response.UploadClaimPDFResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations at runtime; the paths have no leading
 * slash, so each is appended to the base URL's path rather than replacing it.
 */
public interface WebService {

    /* Master APIs*/

    @GET("api/Master/GetAboutUs_Details")
    Call<GetAboutUs_DetailsResponse> GetAboutUs_Details(@Query("Lang_id") int Lang_id);

    /**
     * All five filters are primitive ints, so every key is always in the URL and a caller cannot
     * omit one, only pass a value such as 0; CategoryID 3 with the rest 0 gives
     * ?CategoryID=3&SpecialityID=0&CountryID=0&CityID=0&Lang_id=0.
     */
    @GET("api/Master/GetDoctorList")
    Call<GetDoctorListResponse> getDoctorList(@Query("CategoryID") int CategoryID,
                                              @Query("SpecialityID") int SpecialityID,
                                              @Query("CountryID") int CountryID,
                                              @Query("CityID") int CityID,
                                              @Query("Lang_id") int Lang_id);

    /**
     * The path spells GetcountryList with a lower-case c; the string is sent verbatim, so it must
     * keep the server's spelling, not the method name's.
     */
    @GET("api/Master/GetcountryList")
    Call<GetCountryDeatilsResponse> getCountryDeatils(@Query("Lang_id") int Lang_id);

    @GET("api/Master/GetcityList")
    Call<GetCitybyCountryResponse> getCitybyCountry(@Query("CountryID") int CountryID,
                                                    @Query("Lang_id") int Lang_id);

    /**
     * Same endpoint and query as getServiceTypeList at the end of this interface; both build
     * identical requests and share GetCategoryResponse, so a change to either the path or that
     * class affects both.
     */
    @GET("api/Master/GetCategory")
    Call<GetCategoryResponse> getCategory(@Query("Lang_id") int Lang_id);

    /**
     * PrimaryMemberCode is an int here, whereas other member codes in this interface are Strings;
     * Retrofit writes both with toString, so the URL text is the same decimal form.
     */
    @GET("api/Master/GetMemberList")
    Call<GetMemberResponse> getMemberList(@Query("PrimaryMemberCode") int PrimaryMemberCode,
                                          @Query("Lang_id") int Lang_id);

    @GET("api/Master/GetVitaltypeList")
    Call<GetVitaltypeResponse> getVitaltypeList(@Query("Lang_id") int Lang_id);

    /**
     * Shares GetProviderAndHospitalResponse with GetNearByProvider, ProviderSerach and
     * GetProviderlist, so any change to that class must fit all four replies; this one sends
     * CityID, while the other three send cityID.
     */
    @GET("api/Master/GetProviderAndHospital")
    Call<GetProviderAndHospitalResponse> getProviderAndHospital(@Query("Category") int Category,
                                                                @Query("CityID") int CityID,
                                                                @Query("Lang_id") int Lang_id);

    @GET("api/Master/GetBranch")
    Call<GetBranchResponse> getBranch(@Query("Lang_id") int Lang_id);

    /**
     * Query order follows parameter order: BranchID 4 and Lang_id 1 give ?BranchID=4&Lang_id=1.
     */
    @GET("api/Master/GetBranchDetails")
    Call<GetBranchDetailsResponse> getBranchDetails(@Query("BranchID") int BranchID,
                                                    @Query("Lang_id") int Lang_id);

    @GET("api/Master/GetMembertypelist")
    Call<GetMembertypelistResponse> GetMembertypelist(@Query("Lang_id") int Lang_id);

    @GET("api/Master/GetSOSDetails")
    Call<GetSOSDetailsResponse> getSOSDetails(@Query("Lang_id") int Lang_id);

    /**
     * Java names differ from the keys sent: PrimaryMemberCode goes out as MemberCode and PolicyID
     * as PolicyNo. The coordinates are Strings sent as the caller formatted them, Distance is an
     * int that is always sent, and any null String drops its key.
     */
    @GET("api/Master/GetNearestProviderlist")
    Call<GetProviderAndHospitalResponse> GetNearByProvider(@Query("cityID") int CityID,
                                                           @Query("Lang_id") int Lang_id,
                                                           @Query("memberType") String memberType,
                                                           @Query("MemberCode") String PrimaryMemberCode,
                                                           @Query("PolicyNo") String PolicyID,
                                                           @Query("CurrentLatitude") String CurrentLatitude,
                                                           @Query("CurrentLongitude") String CurrentLongitude,
                                                           @Query("Distance") int Distance);

    /**
     * Same keys as GetProviderlist plus ProviderName, which Retrofit URL-encodes, so names with
     * spaces or non-ASCII letters arrive intact.
     */
    @GET("api/Master/ProviderSerach")
    Call<GetProviderAndHospitalResponse> ProviderSerach(@Query("cityID") int CityID,
                                                        @Query("Lang_id") int Lang_id,
                                                        @Query("memberType") String memberType,
                                                        @Query("MemberCode") String PrimaryMemberCode,
                                                        @Query("PolicyNo") String PolicyID,
                                                        @Query("ProviderName") String ProviderName);

    @GET("api/Master/GetProviderlist")
    Call<GetProviderAndHospitalResponse> GetProviderlist(@Query("cityID") int CityID,
                                                         @Query("Lang_id") int Lang_id,
                                                         @Query("memberType") String memberType,
                                                         @Query("MemberCode") String PrimaryMemberCode,
                                                         @Query("PolicyNo") String PolicyID);

    /**
     * Takes an app name instead of a language ID and is the only call that returns
     * GetVersionResponse.
     */
    @GET("api/Master/MobileVersion")
    Call<GetVersionResponse> MobileVersion(@Query("App_Name") String App_Name);

    /**
     * The InsertFeedbackRequest is written as the request body by the converter the Retrofit
     * instance uses.
     */
    @POST("api/Master/InsertFeedback")
    Call<InsertFeedbackResponse> InsertFeedback(@Body InsertFeedbackRequest generalFeedbackRequest);


    /**
     * No arguments, so the URL carries no query string; the reply's Data list holds ID and Type
     * pairs.
     */
    @GET("api/Master/GetMobileSpecialityReportType")
    Call<SpecialityReportTypeResponse> GetMobileSpecialityReportType();


    /* Policy APIs*/

    @GET("api/PolicyDetails/GetPolicyDetails")
    Call<GetPolicyResponse> getPolicyDetails(@Query("MemberCode") String MemberCode,
                                             @Query("PolicyID") Integer PolicyID,
                                             @Query("Lang_id") int Lang_id);

    /* Family APIs*/

    @GET("api/GetFamilyDetails/GetFamilyDetails")
    Call<GetFamilyDeatilsResponse> getFamilyDeatils(@Query("MemberCode") String MemberCode,
                                                    @Query("PolicyID") Integer PolicyID,
                                                    @Query("Lang_ID") int Lang_ID);

    /**
     * PolicyID is a String here, though getPolicyDetails and getFamilyDeatils take an Integer; the
     * URL text is the same, e.g. 12 and "12" both give PolicyID=12.
     */
    @GET("api/GetFamilyDetails/GetBenefitDeatils")
    Call<GetBenefitDeatilsResponse> getBenefitDeatils(@Query("PolicyID") String PolicyID,
                                                      @Query("ClassName") String ClassName,
                                                      @Query("Lang_ID") int Lang_ID);

    /* E-card APIs*/

    @GET("api/GetFamilyDetails/GetIcardDetails")
    Call<EcardResponse> getIcardDetails(@Query("FamilyID") int FamilyID,
                                        @Query("MemberID") int MemberID,
                                        @Query("Lang_id") int Lang_id);

    /* Claim APIs*/

    @GET("api/ClaimDetails/GetclaimDetailsByclaimid")
    Call<GetClaimByClaimIDResponse> getClaimByClaimID(@Query("Claimid") String Claimid,
                                                      @Query("Lang_ID") int Lang_ID);

    /**
     * Shares GetClaimResponse with getClaimDetailsByMemberId, which adds a MemberId key and sends
     * Lang_ID where this one sends Lang_id.
     */
    @GET("api/ClaimDetails/GetclaimDetails")
    Call<GetClaimResponse> getClaim(@Query("MemberCode") String MemberCode,
                                    @Query("PolicyID") String PolicyID,
                                    @Query("Lang_id") int Lang_id);

    @GET("api/ClaimDetails/GetClaimDetailsByMemberId")
    Call<GetClaimResponse> getClaimDetailsByMemberId(@Query("MemberCode") String MemberCode,
                                                     @Query("PolicyID") String PolicyID,
                                                     @Query("Lang_ID") int Lang_ID,
                                                     @Query("MemberId") String MemberId);

    /* PreAuth APIs*/

    @GET("api/PreAuthList/GetPreauthList")
    Call<GetPreauthListResponse> getPreauthList(@Query("MemberCode") String MemberCode,
                                                @Query("PolicyID") String PolicyID,
                                                @Query("FilterBy") String FilterBy,
                                                @Query("Lang_id") int Lang_id);

    /**
     * PolicyID is a primitive int here, so it is always sent, whereas getPreauthList takes a
     * String that is omitted when null; both decode into GetPreauthListResponse.
     */
    @GET("api/PreAuthList/GetPreauthListbyMemberID")
    Call<GetPreauthListResponse> GetPreauthListByMemberId(@Query("MemberCode") String MemberCode,
                                                          @Query("PolicyID") int PolicyID,
                                                          @Query("MemberID") String MemberID,
                                                          @Query("Lang_id") int Lang_id);

    /**
     * Language comes first: Lang_id 1 and PreauthID 42 give ?Lang_id=1&PreauthID=42, and since
     * swapping the two ints still compiles, callers must keep this order.
     */
    @GET("api/PreAuthList/GetPreauthDetailsByPreauthID")
    Call<PreauthDetailsByIDResponse> getPreauthDetailsByPreauthID(@Query("Lang_id") int Lang_id,
                                                                  @Query("PreauthID") int PreauthID);

    /* OfferAT APIs*/

    @GET("api/OfferAT/GetOfferDetails")
    Call<GetOfferDetailsResponse> getOfferDetails(@Query("InsuranceID") int InsuranceID,
                                                  @Query("CorporateID") int CorporateID,
                                                  @Query("PolicyId") int PolicyId,
                                                  @Query("PlanId") int PlanId,
                                                  @Query("CategoryID") int CategoryID);

    /**
     * Sends the same five int keys as getOfferDetails plus MemberName, MobileNo and CPR, each
     * omitted when null; both calls decode into GetOfferDetailsResponse.
     */
    @GET("api/OfferAT/GetOfferDetailsMail")
    Call<GetOfferDetailsResponse> GetOfferDetailsMail(@Query("InsuranceID") int InsuranceID,
                                                      @Query("CorporateID") int CorporateID,
                                                      @Query("PolicyId") int PolicyId,
                                                      @Query("PlanId") int PlanId,
                                                      @Query("CategoryID") int CategoryID,
                                                      @Query("MemberName") String MemberName,
                                                      @Query("MobileNo") String MobileNo,
                                                      @Query("CPR") String CPR);

    /* Registration APIs*/

    @POST("api/Registration/CheckUser")
    Call<CheckUserResponse> checkUser(@Body SignUpRequest signUpRequest);

    /**
     * Posts the same SignUpRequest type as checkUser but decodes a SignUpResponse, whose Data is a
     * single String.
     */
    @POST("api/Registration/InsertUser")
    Call<SignUpResponse> insertUser(@Body SignUpRequest signUpRequest);

    /**
     * Same request and reply types as insertUser; only the path differs.
     */
    @POST("api/Registration/InsertUserDetails")
    Call<SignUpResponse> insertUserDetails(@Body SignUpRequest signUpRequest);

    /* Notification APIs*/

    @GET("api/Notification/GetNotification")
    Call<GetNotificationResponse> GetNotification(@Query("Lang_ID") int LangID);

    @POST("api/Notification/InsertFCM")
    Call<InsertFCMResponse> insertFCM(@Body InsertFCMResponse rendavikResponse);

    /* Language APIs*/

    @GET("api/Language/GetLanguage")
    Call<LanguageResponse> getLanguageList();

    /**
     * The Java parameter is named id but is sent as Lang_id.
     */
    @GET("api/Language/GetLabel")
    Call<GetLabelResponse> getLabel(@Query("Lang_id") int id);

    @POST("api/Language/ForgetPassword")
    Call<ForgotResponse> forgetPassword(@Query("NationalID") String national_ID,
                                        @Query("OTP") String OTP,
                                        @Query("Lang_id") String lang_id);

    /**
     * Posts a RegistrationRequest under the Login path, apart from the Registration endpoints that
     * take SignUpRequest.
     */
    @POST("api/Login/Registration")
    Call<RegistrationResponse> Registration(@Body RegistrationRequest register);

    /* CheckLogin APIs*/

    @GET("api/Login/Login")
    Call<CheckLoginResponse> checkLogin(@Query("UserName") String UserName,
                                        @Query("Password") String Password);

    /* ChangePassword APIs*/

    @POST("api/Login/ChangePassword")
    Call<ChangePasswordResponse> ChangePassword(@Query("CPR") String CPR,
                                                @Query("OldPassword") String OldPassword,
                                                @Query("NewPassword") String NewPassword);

    /* ForgotPassword APIs*/

    @GET("api/Login/ForgotPassword")
    Call<ForgotPasswordResponse> ForgotPassword(@Query("CPR") String CPR);

    /* EP Health Record APIs*/

    @GET("api/EPHealthRecord/GetPatientHealthRecord")
    Call<GetHealthRecordResponse> getPatientHealthRecord(@Query("PrimaryMemberCode") String PrimaryMemberCode);

    /**
     * VitaltypeID is an int and always sent; the two member codes are Strings and drop out when
     * null.
     */
    @GET("api/EPHealthRecord/GetVitalRecord")
    Call<GetVitalRecordResponse> getVitalRecord(@Query("PrimaryMemberCode") String PrimaryMemberCode,
                                                @Query("MemberCode") String MemberCode,
                                                @Query("VitaltypeID") int VitaltypeID);

    @Multipart
    @POST("api/EPHealthRecord/SavePatientHealthRecord")
    Call<SaveHealthRecordResponse> SavePatientHealthRecord(
            @Part("MemberCode") RequestBody MemberCode,
            @Part("FullName") RequestBody FullName,
            @Part("Description") RequestBody Description,
            @Part("HRDate") RequestBody HRDate,
            @Part("Remark") RequestBody Remark,
            @Part("Categoryid") RequestBody Categoryid,
            @Part("PrimaryMemberCode") RequestBody PrimaryMemberCode,
            @Part MultipartBody.Part AttachmentFilePath,
            @Part("CategoryName") RequestBody CategoryName);

    /**
     * Same multipart rules as SavePatientHealthRecord, but the file part comes last; VTRecordID is
     * a part like the others, so even numeric IDs must be wrapped in a RequestBody.
     */
    @Multipart
    @POST("api/EPHealthRecord/SaveVitalRecord")
    Call<SaveVitalRecordResponse> SaveVitalRecord(
            @Part("MemberCode") RequestBody MemberCode,
            @Part("FullName") RequestBody FullName,
            @Part("VitalTypeID") RequestBody VitalTypeID,
            @Part("Date") RequestBody Date,
            @Part("Description") RequestBody Description,
            @Part("Value") RequestBody Value,
            @Part("PrimaryMemberCode") RequestBody PrimaryMemberCode,
            @Part("VTRecordID") RequestBody VTRecordID,
            @Part MultipartBody.Part AttachmentFilePath
    );

    /**
     * The EPID travels only in the query string, and the POST body is empty.
     */
    @POST("api/EPHealthRecord/DeleteEPHealthRecordDetails")
    Call<DeleteEPHealthResponse> DeleteEPHealthRecordDetails(@Query("EPID") int EPID);


    /* Claim PDF APIs*/

    @POST("api/ClaimFormPDF/UploadClaimPDF")
    Call<UploadClaimPDFResponse> UploadClaimPDF(@Query("MemberID") String MemberID,
                                                @Query("Lang_ID") int Lang_ID,
                                                @Query("Option") int Option);

    /**
     * Same MemberID, Lang_ID and Option keys as UploadClaimPDF plus EmailID, but it decodes a
     * SendPDFToMailResponse instead of the file list UploadClaimPDF returns.
     */
    @POST("api/ClaimFormPDF/SendClaimPDFToMail")
    Call<SendPDFToMailResponse> SendClaimPDFToMail(@Query("MemberID") String MemberID,
                                                   @Query("Lang_ID") int Lang_ID,
                                                   @Query("EmailID") String EmailID,
                                                   @Query("Option") int Option);
    /**
     * Both keys travel in the query string, with the language sent as Lang_ID.
     */
    @GET("api/HRA/GetHRAdetails")
    Call<HRAResponse> GetHRAdetails(@Query("Lang_ID") int Lang_ID,
                                    @Query("MemberCode") String MemberCode);

    /* Service Category APIs*/

    @GET("api/Master/GetServiceCatgoryDetails")
    Call<ServiceCatgoryResponse> getServiceCatgoryDetails();

    /* Service Sub Category APIs*/

    @GET("api/Master/GetServiceSubCatgoryDetails")
    Call<ServiceSubCatgoryResponse> GetServiceSubCatgoryDetails();

    /* Coverage Details APIs*/


    @GET("api/CoverageDetails/GetCoverageDetails")
    Call<CoverageDetailsResponse> getCoverageDetails(@Query("InsuranceID") int InsuranceID,
                                                     @Query("CorporateID") int CorporateID,
                                                     @Query("PolicyID") int PolicyID,
                                                     @Query("PlanId") int PlanId);

    /* Service Type list*/

    @GET("api/Master/GetCategory")

    Call<GetCategoryResponse> getServiceTypeList(@Query("Lang_id") int Lang_id);

}
