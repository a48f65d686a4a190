/*
 * Builds a Retrofit instance whose OkHttp client adds headers through the supplied
 * ParamsInterceptor. The client uses the given connect, read and write timeouts in seconds, each
 * defaulting to 60. Gson parses responses, and calls are exposed as RxJava 2 types. Each call
 * builds a new client.
 */
package com.zenrotia.data.network.retrofit

import com.zenrotia.data.network.interceptors.ParamsInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactoryImpl(
        private val baseUrl: String,
        private val paramsInterceptor: ParamsInterceptor,
        private val connectionTime: Long = 60L,
        private val readTime: Long = 60L,
        private val writeTime: Long = 60L
) : RetrofitFactory {

    override fun createRetrofit(): Retrofit {

        val interceptorVar = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val clientBuilder = OkHttpClient.Builder().apply {
            addInterceptor(paramsInterceptor)
            connectTimeout(connectionTime, TimeUnit.SECONDS)
            writeTimeout(writeTime, TimeUnit.SECONDS)
            readTimeout(readTime, TimeUnit.SECONDS)
        }

        // If baseUrl has a path, it must end in a slash, or the Retrofit builder throws.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientBuilder.build())
                .build()
    }
}
