/*
 * Builds and caches an ApiService on the same base URL as AppConfig but with 60-second connect,
 * read and write timeouts, so a slow request can run twice as long per phase before failing. It
 * keeps its own OkHttpClient and cache.
 */
package com.soltetro.psflow.toamapp.apiwork;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfigSave {

    private static final String BASE_URL = "https://fieldapp.example:8251/";


    private static ApiService apiRequests;

    public static ApiService getInstance() {

        // The first call fixes the client and the ServerOrigin.apply result, and later calls
        // return that same proxy.
        if (apiRequests == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .addInterceptor(new BearerTokenInterceptor())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            Gson gson = new GsonBuilder()
                    .setLenient().create();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ServerOrigin.apply(BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            apiRequests = retrofit.create(ApiService.class);
        }
        return apiRequests;
    }
}
