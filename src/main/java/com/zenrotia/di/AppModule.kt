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

val databaseModule = module {
    // One database instance for the whole Koin container, which the DAO definitions read from.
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
    // Factories give every injection point a fresh provider instance; nothing caches their values
    // between requests.
    factory<BaseUrlProvider> { BaseUrlProviderImpl() }
    factory<AuthorizationTokenProvider> { AuthorizationTokenProviderImpl() }
    factory<LanguageCodeProvider> { LanguageCodeProviderImpl() }
    factory<UserAgentProvider> { UserAgentProviderImpl() }
    // Each API singleton builds its own DependencyManagerImpl, so the three interfaces come from
    // separate manager instances; each is created once, on first request.
    single<ApiInterface> { DependencyManagerImpl(get()).createApiInterface() }
    single<ApiInterfaceDelivery> { DependencyManagerImpl(get()).createApiDeliveryInterface() }
    single<ApiInterfaceUploadFiles> { DependencyManagerImpl(get()).createApiInterfaceUploadFiles() }
    single { NetworkServiceImplKoin(get()) }
    single { ExecutorService() }
}

// Empty until issue 9 is in the build; then: module { ClientModuleInit(this) }
val clientModule = module { }

// Empty until issue 6 (main screen) is in the build; then: module { MainModuleDefinitions(this) }
val mainModule = module { }

// Empty until issue 6 (account screens) is in the build; then: module(moduleDeclaration = accountModuleDefinitions) (AccountModuleDefinitions.kt)
val accountModule = module { }

// Empty until issue 8 is in the build; then: module(moduleDeclaration = messagesModuleDefinitions) (MessagesModuleDefinitions.kt)
val messagesModule = module { }

// Empty until issue 9 is in the build; then: module(moduleDeclaration = companyOpinionsModuleDefinitions) (CompanyOpinionsModuleDefinitions.kt)
val companyOpinionsModule = module { }

// Empty until issue 9 is in the build; then: module(moduleDeclaration = productOpinionsModuleDefinitions) (ProductOpinionsModuleDefinitions.kt)
val productOpinionsModule = module { }

// Empty until issue 10 is in the build; then: module { GoodsModuleDefinitions(this) }
val goodsModule = module { }

// Empty until issue 12 is in the build; then: module(moduleDeclaration = deliveryModuleDefinitions) (DeliveryModuleDefinitions.kt)
val deliveryModule = module { }

// Empty until issue 11 is in the build; then: module(moduleDeclaration = ordersModuleDefinitions) (OrdersModuleDefinitions.kt)
val ordersModule = module { }

// Empty until issue 13 is in the build; then: module(moduleDeclaration = quarodexManagerModuleDefinitions) (QuarodexManagerModuleDefinitions.kt)
val quarodexManagerModule = module { }

// Empty until issue 7 is in the build; then: module(moduleDeclaration = notificationsModuleDefinitions) (NotificationsModuleDefinitions.kt)
val notificationsModule = module { }

// Empty until issue 12 is in the build; then: module { DynamicDeliveryModule(this) }
val dynamicDeliveryModule = module { }

// Empty until issue 13 is in the build; then di/PaymentsModule.kt's paymentsModule replaces it.
val paymentsModule = module { }

val analyticsModule = module { AnalyticsModule(this) }

val generalModule = module { GeneralModule(this) }
