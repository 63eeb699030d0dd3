/*
 * Builds one Retrofit client for ApiService on the first call and returns that same instance on
 * later calls. Its requests pass through BearerTokenInterceptor, use five-minute timeouts and
 * parse JSON with a lenient Gson.
 */
package com.soltetro.psflow.toamapp.apiwork;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppConfigTracking {

  private static ApiService apiRequests;
  private static final String BASE_URL = "https://api.example:8251/";

  public static ApiService getInstance() {
    // The client is built only while the field is null, so every later call reuses the first one.
    if (apiRequests == null) {
      OkHttpClient client = new OkHttpClient()
          .newBuilder()
          .addInterceptor(new BearerTokenInterceptor())
          .connectTimeout(300, TimeUnit.SECONDS)
          .readTimeout(300, TimeUnit.SECONDS)
          .writeTimeout(300, TimeUnit.SECONDS)
          .build();
      // Lenient parsing accepts JSON that strict Gson would reject.
      Gson gson = new GsonBuilder().setLenient().create();
      Retrofit retrofitInstance = new Retrofit.Builder()
          .baseUrl(ServerOrigin.apply(BASE_URL))
          .client(client)
          .addConverterFactory(GsonConverterFactory.create(gson))
          .build();
      apiRequests = retrofitInstance.create(ApiService.class);
    }
    return apiRequests;
  }
}
