/*
 * Keeps one Retrofit per base URL; each is built on its first request and reused afterwards, and
 * both use the same converters.
 */
package rest;

import com.google.gson.GsonBuilder;

import activity.RetroConstant;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Retrofit for ApiInterface: plain strings first, then lenient Gson, as WebRequest builds them. */
public class ApiClient {

    /**
     * Each stays null until its getter first runs.
     */
    private static Retrofit retrofit, retrofitt;

    /** The web service at RetroConstant.SERVER_URL. */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = build(RetroConstant.SERVER_URL);
        }
        return retrofit;
    }

    /** The web API at RetroConstant.OSERVER_URLL. */
    public static Retrofit getClientt() {
        if (retrofitt == null) {
            retrofitt = build(RetroConstant.OSERVER_URLL);
        }
        return retrofitt;
    }

    private static Retrofit build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }
}
