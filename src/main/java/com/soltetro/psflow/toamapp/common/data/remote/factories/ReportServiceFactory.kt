/*
 * Creates a ReportAPI client on every call, on a new OkHttpClient from HttpClient, with the base
 * URL passed through ServerOrigin.apply first.
 */
package com.soltetro.psflow.toamapp.common.data.remote.factories

import com.google.gson.GsonBuilder
import com.soltetro.psflow.toamapp.apiwork.ServerOrigin
import com.soltetro.psflow.toamapp.common.data.remote.HttpClient
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ReportServiceFactory {
    companion object {
        private const val BASE_URL = "https://api.example:8443/"

        @JvmStatic
        fun createRetrofitService(): ReportAPI {
            val gson = GsonBuilder().setLenient().create()
            return Retrofit.Builder()
                .baseUrl(ServerOrigin.apply(BASE_URL))
                .client(HttpClient.okHTTPClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ReportAPI::class.java)
        }
    }
}
