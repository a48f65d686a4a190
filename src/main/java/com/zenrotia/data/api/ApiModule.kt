/*
 * Builds a Retrofit client for ApiInterface in which an OkHttp interceptor adds language,
 * user-agent, bearer-token and content-type headers to every request. Gson parses the bodies and
 * RxJava2 adapts the calls. Each read of apiInterface builds a new client and Retrofit instance.
 * The interceptor reads the language and token again for every request.
 */
package com.zenrotia.data.api

import com.zenrotia.application.AppStatus
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.reCaptcha
import com.zenrotia.utils.helpers.LocaleHelper

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiModule {

    @JvmStatic
    val apiInterface: ApiInterface
        get() {
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE

            // The header interceptor is added before the logging one, so logging sees the added
            // headers. Read, write and connect timeouts are each 60 seconds.
            val client = OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        val request = chain.request()
                        val builder = request.newBuilder()
                                .addHeader("X-LANGUAGE", LocaleHelper.getLang())
                                .addHeader("User-Agent", "tiuCabinet-android")
                        val token = AppStatus.getInstance().token
                        val req = builder.addHeader("Authorization", "Bearer $token")
                                .addHeader("Content-Type", "application/json; charset=utf-8")
                                .method(request.method, request.body)
                        // reCaptcha receives the builder before build(), so anything it adds to
                        // req goes into the request that proceeds.
                        reCaptcha(req, chain)
                        chain.proceed(req.build())
                    }
                    .addInterceptor(logging)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build()

            val retrofit = Retrofit.Builder()
                    .baseUrl("https://my.tiu.ru")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()

            return retrofit.create(ApiInterface::class.java)
        }
}
