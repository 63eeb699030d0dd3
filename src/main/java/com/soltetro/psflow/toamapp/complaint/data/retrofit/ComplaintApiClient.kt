/*
 * Lazily builds one shared Retrofit implementation of ComplaintApiService on the first getInstance
 * call and returns that same object afterwards. Requests pass through an OkHttp client with
 * BearerTokenInterceptor and 30-second connect, read and write limits, and bodies are parsed by
 * lenient Gson.
 */
package com.soltetro.psflow.toamapp.complaint.data.retrofit

import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.soltetro.psflow.toamapp.apiwork.BearerTokenInterceptor
import com.soltetro.psflow.toamapp.apiwork.ServerOrigin
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ComplaintApiClient {
    private const val BASE_URL = "https://api.example:8443/"
    private var apiRequests : ComplaintApiService? = null
    fun getInstance(): ComplaintApiService {
        if ( apiRequests == null) {
            val okHttpClient = OkHttpClient().newBuilder()
                .addInterceptor(BearerTokenInterceptor())

                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            val gson = GsonBuilder()
                .setLenient()
                .create()

            // NetworkResponseAdapterFactory lets the suspend methods return NetworkResponse, so
            // HTTP errors and network failures come back as values instead of thrown exceptions.
            val retrofit = Retrofit.Builder()
                .baseUrl(ServerOrigin.apply(BASE_URL))
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            apiRequests = retrofit.create(ComplaintApiService::class.java)
        }
        return apiRequests!!
    }
}
