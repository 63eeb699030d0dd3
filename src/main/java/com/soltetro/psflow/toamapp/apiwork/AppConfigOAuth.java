/*
 * Builds and caches an ApiService like AppConfig's, with the same 30-second timeouts, interceptor
 * and lenient Gson but a different base URL. The same ApiService paths therefore resolve against
 * another server, and the instance is cached apart from the others.
 */
package com.soltetro.psflow.toamapp.apiwork;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfigOAuth {

     private static final String BASE_URL = "https://fieldapp.example:8441/";


    private static ApiService apiRequests;

    public static ApiService getInstance() {

        // The first call fixes the client and the ServerOrigin.apply result, and later calls
        // return that same proxy.
        if (apiRequests == null) {
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .addInterceptor(new BearerTokenInterceptor())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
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
