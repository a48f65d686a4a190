package com.zenrotia.di

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.di.network.AuthorizationTokenProviderImpl
import com.zenrotia.di.network.BaseUrlProviderImpl
import com.zenrotia.di.network.LanguageCodeProviderImpl
import com.zenrotia.di.network.UserAgentProviderImpl
import com.zenrotia.domain.dependency.DependencyManagerImpl
import com.zenrotia.domain.interactor.messages.MessagesInteractor
import com.zenrotia.domain.interactor.messages.MessagesInteractorImpl
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.messages.details.MessagePresenter
import com.zenrotia.ui.messages.list.MessagesPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider

val messagesModule = module {
    // One shared interactor instance serves both presenters.
    single<MessagesInteractor> { MessagesInteractorImpl(get()) }
    // Presenters are registered as Android ViewModels, so they are retained across configuration
    // changes.
    viewModel { MessagesPresenter(get()) }
    viewModel { MessagePresenter(get()) }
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
