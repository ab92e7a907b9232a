/*
 * Declares the Retrofit endpoint contract that RetroClient turns into a working client. Each
 * method maps to one relative path, resolved against that client's base URL, and returns an
 * unexecuted Call that the caller must execute or enqueue. Query parameters are appended to the
 * URL and form fields are URL-encoded into a POST body. One endpoint uploads a multipart part, and
 * one posts a caller-built string body under a caller-chosen Content-Type. Responses are decoded
 * into the model and response types by the Gson converter.
 */
package rest;

import model.BusDetailModel;
import model.ChangePassModel;
import model.LOginMOdel;
import model.ReceivePictureModel;
import model.RegistrationModel;
import model.Result;
import model.SendMailModel;
import model.TicketModel;

import okhttp3.MultipartBody;

import response.CatResponse;
import response.CountryResponse;
import response.IdTypeResponse;
import response.OperartorResponse;
import response.SeatingArrangementResoponse;
import response.SourceDestiResponse;
import response.TicketHistoryResponse;
import response.TicketResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("GetMailPassword")
    Call<ChangePassModel> getMail(@Query("EmailID") String Email);

    /**
     * A relative reference that starts with a query resolves to the base URL's own path with the
     * query string category attached, not to a subpath.
     */
    @GET("?category")
    Call<CatResponse> getCat();

    @GET("SeatArragement")
    Call<SeatingArrangementResoponse> getSeatingArrangement(@Query("FID") String FID,
                                                            @Query("TID") String TID,
                                                            @Query("ConfigID") String ConfigID,
                                                            @Query("TravelDate") String Date);

    @GET("TicketIDDetail")
    Call<TicketResponse> getTicketIDDetail(@Query("TicketID") String ID);

    /**
     * Like getCountry and getSourceDesti, this POST has no parameters or body annotation, so
     * Retrofit sends it with an empty body.
     */
    @POST("GetIDType")
    Call<IdTypeResponse> getIDType();

    @POST("GetCountry")
    Call<CountryResponse> getCountry();

    /**
     * The caller builds the MultipartBody.Part, including its form name and file name. The path
     * nests under the base, giving UploadImage/user/PostUserImage.
     */
    @Multipart
    @POST("user/PostUserImage")
    Call<Result> uploadImage(@Part MultipartBody.Part image);

    @POST("GetLocation")
    Call<SourceDestiResponse> getSourceDesti();

    @GET("GetBustList")
    Call<OperartorResponse> getOperators(@Query("SourceID") String from,
                                         @Query("DestinationID") String to,
                                         @Query("TravelDate") String date);

    @GET("BusDetailbyConfigID")
    Call<BusDetailModel> getBusDetail(@Query("ConfigID") String Config,
                                      @Query("TravelDate") String TravelDate,
                                      @Query("RConfigID") String Return,
                                      @Query("RTravelDate") String Returndate);

    /**
     * Both the body text and its Content-Type come from the caller; the header value replaces the
     * media type the converter would otherwise set.
     */
    @POST("TicketBookingCurrencyCode")
    Call<TicketModel> postBookinDetails(@Header("Content-Type")String s, @Body String jsonData);

    @GET("TicketHistoryAll")
    Call<TicketHistoryResponse> getHistory(@Query("UserID") String UserID,
                                           @Query("DT") String DT);

    @GET("TicketHistoryCancel")
    Call<TicketHistoryResponse> getCancelHistory(@Query("UserID") String UserID);

    /**
     * Each field becomes a URL-encoded name=value pair in the POST body. The names are sent
     * exactly as written, case included.
     */
    @FormUrlEncoded
    @POST("UserRegistration")
    Call<RegistrationModel> setRegistration(@Field("PassID") String PassID,
                                            @Field("Name") String Name,
                                            @Field("Mobileno") String Mobileno,
                                            @Field("emailid") String emailid,
                                            @Field("passowrd") String passowrd);

    /**
     * Unlike registration, the profile update sends its values as query parameters on a GET, so
     * they appear in the request URL itself.
     */
    @GET("UserUpdateProfile")
    Call<RegistrationModel> setupdate(@Query("PassID") String PassID,
                                      @Query("Name") String Name,
                                      @Query("Mobileno") String Mobileno,
                                      @Query("Gender") String Gender,
                                      @Query("DOB") String DOB);

    @FormUrlEncoded
    @POST("UserChangePWD")
    Call<ChangePassModel> setforgotpass(@Field("EmailID") String EmailID,
                                        @Field("OldPwd") String oldpwd,
                                        @Field("NewPWD") String newpwd);

    @GET("UserGetProfilePicName")
    Call<ReceivePictureModel> getPicture(@Query("PassID") String PassID);

    @FormUrlEncoded
    @POST("UserLogin")
    Call<LOginMOdel> getLOgin(@Field("UserID") String UserID,
                              @Field("Password") String Password,
                              @Field("DevID") String DevID);

    /**
     * The subdirectory in the path is kept, so the request goes to
     * UploadImage/CallBackHubtel/FN_SendTicketMail under OSERVER_URLL.
     */
    @GET("CallBackHubtel/FN_SendTicketMail")
    Call<SendMailModel> sendMail(@Query("EmailID") String EmailID,
                                 @Query("TicketID") String TicketID);
}
