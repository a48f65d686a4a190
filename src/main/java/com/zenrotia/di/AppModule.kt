/*
 * Declares the Koin modules that the app's dependency graph is built from. The database and API
 * interfaces are singletons, created on first request. The four network providers are factories,
 * so each injection gets a fresh provider object. Feature modules get their definitions from
 * separate code, either by calling it with the module receiver or by passing a ready-made
 * declaration lambda.
 */
package com.zenrotia.di

import android.content.Context
import androidx.room.Room
import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.di.network.AuthorizationTokenProviderImpl
import com.zenrotia.di.network.BaseUrlProviderImpl
import com.zenrotia.di.network.LanguageCodeProviderImpl
import com.zenrotia.di.network.UserAgentProviderImpl
import com.zenrotia.domain.dependency.DependencyManagerImpl
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.dsl.module
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider

/**
 * get<Context>() resolves only if a Context was registered in Koin before this singleton is first
 * requested.
 */
val databaseModule = module {
    single {
        // Without migrations, a schema version change makes Room drop and recreate the tables, so
        // stored data is lost rather than the app crashing.
        Room.databaseBuilder(
            get<Context>(),
            AppDatabase::class.java,
            "dbstore_tiu"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
}

val networkModule = module {
    // These are factories rather than singles, so each resolution constructs a new provider
    // instance.
    factory<BaseUrlProvider> { BaseUrlProviderImpl() }
    factory<AuthorizationTokenProvider> { AuthorizationTokenProviderImpl() }
    factory<LanguageCodeProvider> { LanguageCodeProviderImpl() }
    factory<UserAgentProvider> { UserAgentProviderImpl() }
    // Each of these three singles builds its own DependencyManagerImpl from whatever get()
    // resolves, so the three do not share a manager.
    single<ApiInterface> { DependencyManagerImpl(get()).createApiInterface() }
    single<ApiInterfaceDelivery> { DependencyManagerImpl(get()).createApiDeliveryInterface() }
    single<ApiInterfaceUploadFiles> { DependencyManagerImpl(get()).createApiInterfaceUploadFiles() }
    // Exactly one NetworkServiceImplKoin and one ExecutorService exist per Koin container.
    single { NetworkServiceImplKoin(get()) }
    single { ExecutorService() }
}

/**
 * ClientModuleInit receives the module's DSL receiver, so whatever it declares is registered in
 * clientModule.
 */
val clientModule = module { ClientModuleInit(this) }

val mainModule = module { MainModuleDefinitions(this) }

/**
 * Here the definitions arrive as a declaration lambda, which Koin runs against the new module.
 */
val accountModule = module(moduleDeclaration = accountModuleDefinitions)

val messagesModule = module(moduleDeclaration = messagesModuleDefinitions)

val companyOpinionsModule = module(moduleDeclaration = companyOpinionsModuleDefinitions)

val productOpinionsModule = module(moduleDeclaration = productOpinionsModuleDefinitions)

val goodsModule = module { GoodsModuleDefinitions(this) }

val deliveryModule = module(moduleDeclaration = deliveryModuleDefinitions)

val ordersModule = module(moduleDeclaration = ordersModuleDefinitions)

val quarodexManagerModule = module(moduleDeclaration = quarodexManagerModuleDefinitions)

val notificationsModule = module(moduleDeclaration = notificationsModuleDefinitions)

val dynamicDeliveryModule = module { DynamicDeliveryModule(this) }

val analyticsModule = module { AnalyticsModule(this) }

val generalModule = module { GeneralModule(this) }
