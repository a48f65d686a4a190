/*
 * Sets up a Koin module with four Retrofit clients, each built by its own RetrofitFactory and each
 * serving one API interface. Each API interface binding asks for the Retrofit with the matching
 * qualifier, and that Retrofit asks for the factory with the same qualifier. Every binding is
 * single, so each object is built once, on first request, and then shared.
 */
package com.zenrotia.di

import android.content.Context
import com.zenrotia.R
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceKomora
import com.zenrotia.data.network.api.ApiInterfaceStatistic
import com.zenrotia.data.network.api.ApiInterfaceStatisticIO
import com.zenrotia.data.network.interceptors.ParamsInterceptor
import com.zenrotia.data.network.retrofit.RetrofitFactory
import com.zenrotia.data.network.retrofit.RetrofitFactoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The same qualifier string must name a client's factory and its Retrofit, or the chained get
 * lookups below fail to resolve.
 */
private const val DEFAULT = "default"
private const val KOMORA = "komora"
private const val STATISTIC = "statistic"
private const val STATISTIC_IO = "statistic_io"

val retrofitModule = module {
    // This is the unqualified interceptor. The multipart one below is reached only where
    // named(KOMORA) is requested explicitly.
    single { ParamsInterceptor() }
    single(named(KOMORA)) { ParamsInterceptor("multipart/form-data") }
    single<RetrofitFactory>(named(DEFAULT)) { RetrofitFactoryImpl("https://app.example", get()) }
    single<RetrofitFactory>(named(STATISTIC)) { RetrofitFactoryImpl("https://tracker.example", get()) }
    single<RetrofitFactory>(named(STATISTIC_IO)) { RetrofitFactoryImpl("https://analytics.example", get()) }
    // The base URL comes from a string resource, so a Context must already be registered in Koin.
    single<RetrofitFactory>(named(KOMORA)) { RetrofitFactoryImpl(get<Context>().getString(R.string.file_chat_url), get(named(KOMORA)),
        connectionTime = 120L, readTime = 120L, writeTime = 120L
    ) }
    single<Retrofit>(named(DEFAULT)) { get<RetrofitFactory>(named(DEFAULT)).createRetrofit() }
    single<Retrofit>(named(STATISTIC)) { get<RetrofitFactory>(named(STATISTIC)).createRetrofit() }
    single<Retrofit>(named(STATISTIC_IO)) { get<RetrofitFactory>(named(STATISTIC_IO)).createRetrofit() }
    single<Retrofit>(named(KOMORA)) { get<RetrofitFactory>(named(KOMORA)).createRetrofit() }
    // Retrofit.create only builds a proxy for the interface. No request is sent until one of its
    // methods is called.
    single<ApiInterface> { get<Retrofit>(named(DEFAULT)).create(ApiInterface::class.java) }
    single<ApiInterfaceStatistic> { get<Retrofit>(named(STATISTIC)).create(ApiInterfaceStatistic::class.java) }
    single<ApiInterfaceStatisticIO> { get<Retrofit>(named(STATISTIC_IO)).create(ApiInterfaceStatisticIO::class.java) }
    single<ApiInterfaceKomora> { get<Retrofit>(named(KOMORA)).create(ApiInterfaceKomora::class.java) }
}
