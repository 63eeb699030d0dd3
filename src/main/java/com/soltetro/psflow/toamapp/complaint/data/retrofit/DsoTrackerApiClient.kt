/*
 * Builds a shared Retrofit client for DsoTrackerApiService with a 10 MiB on-disk HTTP cache and
 * two interceptors that decide when cached replies are used. With no connected network, the
 * application interceptor rewrites each request to accept only cached responses up to 30 days old.
 * Every reply fetched from the network is stamped by the network interceptor as cacheable for 48
 * hours. The interceptor factories are public so LocalHttpClient can reuse them.
 */
package com.soltetro.psflow.toamapp.complaint.data.retrofit

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.soltetro.psflow.toamapp.apiwork.BearerTokenInterceptor
import com.soltetro.psflow.toamapp.apiwork.ServerOrigin
import com.soltetro.psflow.toamapp.dso_tracker.data.retrofit.DsoTrackerApiService
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object DsoTrackerApiClient {
    private const val BASE_URL = "https://api.example:8443/"
    private var apiRequests : DsoTrackerApiService? = null
    fun instance(context: Context): DsoTrackerApiService {

        //Used to cache data to reduce slow network
        val cacheSize: Long = 10 * 1024 * 1024
        // A Cache object is made on every call, but only the one from the first call is attached,
        // since later calls return the client built then.
        val myCache = Cache(File(context.cacheDir,"http-cache"),cacheSize)

        if ( apiRequests == null) {
            val okHttpClient = OkHttpClient().newBuilder()
                .addInterceptor(BearerTokenInterceptor())
                .addInterceptor(offlineInterceptor(context))
                .addNetworkInterceptor(onlineInterceptor(context))
                .connectTimeout(30, TimeUnit.SECONDS)
                .cache(myCache)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            val gson = GsonBuilder()
                .setLenient()
                .create()

            val retrofit = Retrofit.Builder()
                .baseUrl(ServerOrigin.apply(BASE_URL))
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            apiRequests = retrofit.create(DsoTrackerApiService::class.java)
        }
        return apiRequests!!
    }

    fun offlineInterceptor(context: Context): Interceptor {
        return  Interceptor { chain ->

            var request: Request? = chain.request()
            if (!isNetworkAvailable(context)) {
                // 60*60*24*30 = 2,592,000 seconds; only-if-cached makes OkHttp answer from the
                // cache or fail with a 504 instead of going to the network.
                val maxStale = 60 * 60 * 24 * 30 // Offline cache available for 30 days
                request = request!!.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                    .removeHeader("Pragma")
                    .build()
            }
            return@Interceptor chain.proceed(request!!)
        }
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        // A missing ConnectivityManager or no active network counts as offline.
        return activeNetwork?.isConnected ?: false
    }

    fun onlineInterceptor(context: Context): Interceptor {
        return Interceptor { chain ->
            val response: okhttp3.Response = chain.proceed(chain.request())
            // 60*60*48 = 172,800 seconds; overwriting the header here, before OkHttp stores the
            // response, lets the cache keep replies regardless of the Cache-Control the server
            // sent.
            val maxAge = 60 * 60 * 48 // Read from cache for 2 days
            return@Interceptor response.newBuilder()
                .header("Cache-Control", "public, max-age=$maxAge")
                .removeHeader("Pragma")
                .build()
        }
    }


}
