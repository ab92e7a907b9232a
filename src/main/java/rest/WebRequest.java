/*
 * Builds the app's Retrofit proxies, one per backend base URL, and shares them. getSingleton or
 * the public constructor asks the nested RestClient for each proxy and stores it in a public
 * static field that other code reads directly, so those fields stay null until a WebRequest has
 * been constructed. RestClient builds each proxy on first request and hands back the cached one
 * afterwards. The nested interfaces declare the endpoints: most POST a caller-built JSON string
 * with an explicit Content-Type, and some add AccessToken, language and TokenID headers.
 */
package rest;

import android.app.ProgressDialog;
import android.content.Context;

import activity.RetroConstant;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.CurrencyModel;
import model.SendMailModel;
import model.SourceDestiModel;
import model.TicketModel;

import okhttp3.OkHttpClient;

import response.FromCityResponse;
import response.HubtelResponse;
import response.OperartorResponse;
import response.SeatingArrangementResoponse;
import response.SourceDestiResponse;
import response.TicketHistoryResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class WebRequest {


    private static WebRequest mWebrequest;
    private ProgressDialog mProgress;
    public static APIInterface m_ApiInterface;
    public static APIIInterface m_ApiiInterface;
    public static APIIInterfaceOperator m_ApiInterfaceoperator;
    public static APISeatBooking m_ApiiSeatBooking;
    public static PaymentInterface paymentInterface;
    private static String user_id, login_status;
    /**
     * Static, so it holds the Context passed to the most recent constructor call.
     */
    private static Context mContext;

    /**
     * The outer null check skips locking once the instance exists. The check repeated under the
     * class lock stops two threads that both saw null from each constructing one. Contexts passed
     * after the first successful call are ignored here.
     */
    public static WebRequest getSingleton(Context context) {
        if (mWebrequest == null) {

            synchronized (WebRequest.class) {

                if (mWebrequest == null) {

                    mWebrequest = new WebRequest(context);
                }
            }
        }
        return mWebrequest;
    }

    /**
     * Every RestClient getter returns its cached proxy after the first build, so constructing
     * again reassigns the same instances and only replaces mContext.
     */
    public WebRequest(Context context) {


        m_ApiiSeatBooking = RestClient.getSeatClient();
        m_ApiInterface = RestClient.getClient();
        m_ApiiInterface = RestClient.getClientt();
        paymentInterface = RestClient.getPaymentClient();
        m_ApiInterfaceoperator = RestClient.getClienttInterfaceOperator();

        mContext = context;
    }

    private static class RestClient {
        /**
         * Only getClient and getClientt cache here. The other three getters cache in WebRequest's
         * public static fields, which this nested class reads and writes directly.
         */
        private static APIInterface apiInterface;
        private static APIIInterface apiiInterface;
        private static APISeatBooking apiiSeatBooking;

        public static APIInterface getClient() {
            if (apiInterface == null) {
                // Lenient parsing accepts input that strict Gson rejects, such as unquoted names
                // or single-quoted strings.
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                // This system property is process-wide, so setting it affects every connection in
                // the process, not only this client.
                System.setProperty("http.keepAlive", "false");
                // Connecting may take up to 30 s; each read and each write on the socket may take
                // up to 100 s.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .build();


                // Converter order matters. Retrofit uses the first factory that accepts a type, so
                // the scalars factory takes String bodies and sends them as plain text, while
                // model types such as TicketModel fall through to Gson. Swapped, Gson would encode
                // the String bodies as quoted JSON strings.
                apiInterface = new Retrofit.Builder()
                        .baseUrl(RetroConstant.SERVER_URL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(APIInterface.class);
            }
            return apiInterface;
        }
        /**
         * Same build as getClient, but against OSERVER_URLL, the base RetroClient also uses.
         */
        public static APIIInterface getClientt() {
            if (apiiInterface == null) {
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                System.setProperty("http.keepAlive", "false");
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .build();


                apiiInterface = new Retrofit.Builder()
                        .baseUrl(RetroConstant.OSERVER_URLL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(APIIInterface.class);
            }
            return apiiInterface;
        }

        public static APIIInterfaceOperator getClienttInterfaceOperator() {
            // The cache check reads the outer public field, so a value assigned there elsewhere is
            // returned without building a client.
            if (m_ApiInterfaceoperator == null) {
                Gson gson = new GsonBuilder()
                        .setLenient()
                        .create();

                System.setProperty("http.keepAlive", "false");
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .build();


                m_ApiInterfaceoperator = new Retrofit.Builder()
                        .baseUrl(RetroConstant.OSERVER_URLLOperator)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(APIIInterfaceOperator.class);
            }
            return m_ApiInterfaceoperator;

        }

        public static PaymentInterface getPaymentClient() {
            if (paymentInterface == null) {
                Gson gson = new GsonBuilder().setLenient().create();
                System.setProperty("http.keepAlive", "false");
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .build();
                // The base ends in CallBackHubtel/, so AppTicketStatus/ resolves to
                // CallBackHubtel/AppTicketStatus/. APIIInterface reaches the same prefix by
                // writing it into its paths instead.
                paymentInterface = new Retrofit.Builder()
                        .baseUrl(RetroConstant.OSERVER_URLL + "CallBackHubtel/")
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(PaymentInterface.class);
            }
            return paymentInterface;

        }

        public static APISeatBooking getSeatClient() {
            if (m_ApiiSeatBooking == null) {
                Gson gson = new GsonBuilder().setLenient().create();
                System.setProperty("http.keepAlive", "false");
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .build();
                // DSERVER_URL is a different base from APIInterface's, though both interfaces
                // declare TicketBookingWithLocation.
                m_ApiiSeatBooking = new Retrofit.Builder()
                        .baseUrl(RetroConstant.DSERVER_URL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(APISeatBooking.class);
            }
            return m_ApiiSeatBooking;

        }
    }

    /**
     * Calls on SERVER_URL. The location lookup sends only headers and no body; booking and cancel
     * post a caller-built string.
     */
    public interface APIInterface {
        @POST("GetLocation")
        Call<SourceDestiResponse> getLocation(@Header("Content-Type") String s, @Header("AccessToken") String Access,
                                              @Header("language") String language,
                                              @Header("TokenID") String TokenID
        );

        @POST("TicketBookingWithLocation")
        Call<TicketModel> postBookinDetails(@Header("Content-Type") String s, @Body String jsonData);

        @POST("TicketCancel")
        Call<TicketModel> postCancelDetails(@Header("Content-Type") String s, @Body String jsonData);

    }

    /**
     * Calls on DSERVER_URL; each posts a caller-built string that the scalars converter sends
     * unchanged.
     */
    public interface APISeatBooking {
        @POST("SeatArragement")
        Call<SeatingArrangementResoponse> getSeatingArrangement(@Header("Content-Type") String s, @Body String jsonData);

        @POST("TicketBookingWithLocation")
        Call<TicketModel> postBookinDetails(@Header("Content-Type") String s, @Body String jsonData);

        @POST("GetLocationRouteFrom")
        Call<FromCityResponse> getFromToLoc(@Header("Content-Type") String s, @Header("AccessToken") String Access,
                                            @Header("language") String language,
                                            @Header("TokenID") String TokenID, @Body String jsonData);

        @POST("TicketHistoryAll")
        Call<TicketHistoryResponse> getHistory(@Header("Content-Type") String s, @Body String jsonData);

    }

    public interface APIIInterfaceOperator {
        @POST("GetListBusAllWebApp")
        Call<OperartorResponse> postOperatorDetails(@Header("Content-Type") String s, @Body String jsonData);
    }


    /**
     * Calls on OSERVER_URLL whose paths carry their own subdirectory. Two responses are bare JSON
     * arrays, which Gson decodes into lists.
     */
    public interface APIIInterface {

        @POST("SearchBusAPI/GetStcLoc")
        Call<List<SourceDestiModel>> getLocc(@Header("Content-Type") String s, @Header("AccessToken") String Access,
                                             @Header("language") String language,
                                             @Header("TokenID") String TokenID
        );

        /**
         * The trailing slash is part of the request URL, so the server receives FN_SendSMS/ rather
         * than FN_SendSMS.
         */
        @POST("CallBackHubtel/FN_SendSMS/")
        Call<SendMailModel> sendSMS(@Header("Content-Type") String s, @Body String msg);

        @POST("GetCurrencyRateAPI/GetListAll")
        Call<List<CurrencyModel>> getCurrency(@Header("Content-Type") String s, @Header("AccessToken") String Access,
                                              @Header("language") String language,
                                              @Header("TokenID") String TokenID
        );
    }

    public interface PaymentInterface {
        @POST("AppTicketStatus/")
        Call<HubtelResponse> postPayment(@Header("Content-Type") String s, @Body String jsonData);
    }

}
