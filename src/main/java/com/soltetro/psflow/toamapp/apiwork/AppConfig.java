/*
 * Lazily builds and caches one Retrofit ApiService for the main base URL. It uses 30-second
 * connect, read and write timeouts, BearerTokenInterceptor on every request, and lenient Gson for
 * bodies.
 */
package com.soltetro.psflow.toamapp.apiwork;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfig {

   private static final String BASE_URL = "https://fieldapp.example:8251/";


    private static ApiService apiRequests;

    public static ApiService getInstance() {

        // Runs only on the first call, so the result of ServerOrigin.apply is fixed then and later
        // calls reuse the same proxy.
        if (apiRequests == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .addInterceptor(new BearerTokenInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();

            // setLenient lets Gson accept relaxed JSON, such as unquoted names, instead of failing
            // the call.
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
