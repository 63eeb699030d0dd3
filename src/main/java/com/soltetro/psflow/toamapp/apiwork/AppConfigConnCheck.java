/*
 * Builds and caches an ApiService like AppConfig's, on the same base URL but with 10-second
 * timeouts. A call through it gives up after 10 s where AppConfig waits 30. Its cache and
 * OkHttpClient are separate from AppConfig's.
 */
package com.soltetro.psflow.toamapp.apiwork;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfigConnCheck {

    private static final String BASE_URL = "https://fieldapp.example:8251/";


    private static ApiService apiRequests;

    public static ApiService getInstance() {

        // The first call fixes the client and the ServerOrigin.apply result, and later calls
        // return that same proxy.
        if (apiRequests == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .addInterceptor(new BearerTokenInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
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
