/*
 * Creates ApiInterface implementations bound to RetroConstant's OSERVER_URLL plus UploadImage/,
 * decoding responses with Gson.
 */
package rest;

import activity.RetroConstant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroClient {

    public static final String ROOT_URL = RetroConstant.OSERVER_URLL + "UploadImage/";
    /**
     * Get Retrofit Instance
     */
    private static Retrofit getRetroClient() {

        // A new Retrofit is built on every call, so each getApiService call returns a fresh proxy;
        // the trailing slash lets relative paths nest under UploadImage/.
        return new Retrofit.Builder()
                .baseUrl(ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Get Api Service
     *
     * @return instance of Api Interface class
     */
    public static ApiInterface getApiService() {
        return getRetroClient().create(ApiInterface.class);
    }
}
