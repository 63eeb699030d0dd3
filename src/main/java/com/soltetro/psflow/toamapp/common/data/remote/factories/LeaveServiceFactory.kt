/*
 * Builds a LeaveAPI client on each call. Retrofit points at the address that ServerOrigin.apply
 * derives from the base URL and gets a new client with the shared header and logging setup.
 */
package com.soltetro.psflow.toamapp.common.data.remote.factories

import com.google.gson.GsonBuilder
import com.soltetro.psflow.toamapp.apiwork.ServerOrigin
import com.soltetro.psflow.toamapp.common.data.remote.HttpClient
import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LeaveServiceFactory {
    companion object {
        private const val BASE_URL = "https://api.example:8443/"

        @JvmStatic
        fun createRetrofitService(): LeaveAPI {
            // Lenient Gson accepts slightly malformed JSON, such as unquoted names, instead of
            // throwing.
            val gson = GsonBuilder().setLenient().create()
            return Retrofit.Builder()
                .baseUrl(ServerOrigin.apply(BASE_URL))
                .client(HttpClient.okHTTPClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(LeaveAPI::class.java)
        }
    }
}
