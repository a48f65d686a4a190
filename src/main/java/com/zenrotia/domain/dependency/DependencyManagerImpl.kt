/*
 * Creates the app's Retrofit service proxies, one per API interface, all against
 * BuildConfig.API_URL. Every call builds a fresh RetrofitFactoryImpl and Retrofit instance with
 * its own ParamsInterceptor. Callers that want one shared proxy must keep the result themselves.
 */
package com.zenrotia.domain.dependency

import android.content.Context
import com.zenrotia.BuildConfig
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.data.network.interceptors.ParamsInterceptor
import com.zenrotia.data.network.retrofit.RetrofitFactoryImpl

/**
 * Builds the Retrofit interfaces of the merchant backend at BuildConfig.API_URL. Every request
 * carries the headers of ParamsInterceptor (language, user agent, token); uploads are sent as
 * multipart with a longer write timeout.
 */
class DependencyManagerImpl(context: Context) {

    fun createApiInterface(): ApiInterface =
        RetrofitFactoryImpl(BuildConfig.API_URL, ParamsInterceptor())
            .createRetrofit().create(ApiInterface::class.java)

    fun createApiDeliveryInterface(): ApiInterfaceDelivery =
        RetrofitFactoryImpl(BuildConfig.API_URL, ParamsInterceptor())
            .createRetrofit().create(ApiInterfaceDelivery::class.java)

    fun createApiInterfaceUploadFiles(): ApiInterfaceUploadFiles =
        RetrofitFactoryImpl(BuildConfig.API_URL, ParamsInterceptor(ParamsInterceptor.CONTENT_TYPE_MULTIPART), writeTime = 120L)
            .createRetrofit().create(ApiInterfaceUploadFiles::class.java)
}
