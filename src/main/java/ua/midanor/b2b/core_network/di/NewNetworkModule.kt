/*
 * Koin module that builds a single shared NetworkClient and the remote data sources that use it.
 * The client is made by NetworkClientFactory from a BaseUrlProvider and three interceptors, each
 * given its own provider. Every data source gets that same client instance, and some also get a
 * LanguageCodeProvider.
 */
package ua.midanor.b2b.core_network.di

import org.koin.dsl.module
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.NetworkClientFactory
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.interceptor.StandaloneAuthorizationInterceptor
import ua.midanor.b2b.core_network.interceptor.StandaloneLanguageInterceptor
import ua.midanor.b2b.core_network.interceptor.StandaloneUserAgentInterceptor
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider
import ua.midanor.b2b.core_network.sourses.FirebaseRemoteDataSource
import ua.midanor.b2b.core_network.sourses.FirebaseRemoteDataSourceImpl
import ua.midanor.b2b.core_network.sourses.PrimePackageRemoteDataSource
import ua.midanor.b2b.core_network.sourses.PrimePackageRemoteDataSourceImpl
import ua.midanor.b2b.core_network.sourses.WriteUsRemoteDataSource
import ua.midanor.b2b.core_network.sourses.WriteUsRemoteDataSourceImpl
import ua.midanor.b2b.core_network.sourses.YearResultRemoteDataSource
import ua.midanor.b2b.core_network.sourses.YearResultRemoteDataSourceImpl

/**
 * With createdAtStart = false, singles are built lazily on first resolution, so a missing provider
 * only fails when something first requests it.
 */
val newNetworkModule = module(createdAtStart = false) {
    // A factory builds a new data source on every injection, but all of them still share the one
    // NetworkClient single.
    factory<PrimePackageRemoteDataSource> {
        PrimePackageRemoteDataSourceImpl(
            client = get<NetworkClient>(),
        )
    }

    // Resolving this needs BaseUrlProvider and the three token, language and user-agent providers
    // registered in a loaded Koin module, or Koin throws at first use.
    single<NetworkClient> {
        NetworkClientFactory.create(
            baseUrlProvider = get<BaseUrlProvider>(),
            interceptors = listOf(
                StandaloneAuthorizationInterceptor(
                    authorizationTokenProvider = get<AuthorizationTokenProvider>(),
                ),
                StandaloneLanguageInterceptor(
                    languageProvider = get<LanguageCodeProvider>(),
                ),
                StandaloneUserAgentInterceptor(
                    userAgentProvider = get<UserAgentProvider>(),
                ),
            ),
        )
    }

    // The platform value is fixed to "android" for every instance.
    single<FirebaseRemoteDataSource> {
        FirebaseRemoteDataSourceImpl(
            client =  get<NetworkClient>(),
            platform = "android",
        )
    }

    single<YearResultRemoteDataSource> {
        // The bare get() calls take their types from the constructor parameters, here the
        // NetworkClient and LanguageCodeProvider.
        YearResultRemoteDataSourceImpl(
            client = get(),
            languageCodeProvider = get(),
        )
    }

    // Registered as a factory, so each injection gets a new instance.
    factory<WriteUsRemoteDataSource> {
        WriteUsRemoteDataSourceImpl(
            client = get(),
            languageCodeProvider = get(),
        )
    }
}
