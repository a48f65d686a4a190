/*
 * Describes how Koin builds the networking graph: four header-related providers, three API
 * interfaces produced by NetworkModuleImpl, a NetworkServiceImplKoin and an ExecutorService that
 * wraps it. Each definition is a lambda that runs only when Koin resolves its type. networkModule
 * only registers these lambdas on the Module it is given, so the order of registration does not
 * set the order of construction. Every get() inside a lambda is resolved by the parameter type
 * expected at that position. A type with no definition fails when that lambda runs, not when the
 * module loads.
 */
package com.zenrotia.di

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.data.network.api.ApiInterfaceUploadFiles
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import ua.midanor.b2b.core_network.interceptor.BaseUrlProvider
import ua.midanor.b2b.core_network.providers.AuthorizationTokenProvider
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider
import ua.midanor.b2b.core_network.providers.UserAgentProvider

private val baseUrlProviderDefinition: Definition<BaseUrlProvider> =
    { BaseUrlProviderImpl() }

private val authorizationTokenProviderDefinition: Definition<AuthorizationTokenProvider> =
    { AuthorizationTokenProviderImpl(get()) }

private val languageCodeProviderDefinition: Definition<LanguageCodeProvider> =
    { LanguageCodeProviderImpl(get()) }

private val userAgentProviderDefinition: Definition<UserAgentProvider> =
    { UserAgentProviderImpl() }

/**
 * The four get() calls line up with the four parameters of provideApiService, so a parameter added
 * there needs one more get() here.
 */
private val apiInterfaceDefinition: Definition<ApiInterface> =
    { NetworkModuleImpl.provideApiService(get(), get(), get(), get()) }

private val apiInterfaceDeliveryDefinition: Definition<ApiInterfaceDelivery> =
    { NetworkModuleImpl.provideApiServiceDelivery(get(), get(), get(), get()) }

private val apiInterfaceUploadFilesDefinition: Definition<ApiInterfaceUploadFiles> =
    { NetworkModuleImpl.provideApiServicaUploadFiles(get(), get(), get(), get()) }

private val networkServiceImplKoinDefinition: Definition<NetworkServiceImplKoin> =
    { NetworkServiceImplKoin(get(), get(), get()) }

/**
 * Naming NetworkServiceImplKoin explicitly returns its singleton, so the one ExecutorService wraps
 * the same instance other consumers receive.
 */
private val executorServiceDefinition: Definition<ExecutorService> =
    {
        val service = get<NetworkServiceImplKoin>()
        ExecutorService(service)
    }


// Header providers are created per request; API services and executors are shared singletons.
internal val networkModule: (Module) -> Unit = { moduleDeclaration ->
    moduleDeclaration.factory(definition = baseUrlProviderDefinition)
    moduleDeclaration.factory(definition = authorizationTokenProviderDefinition)
    moduleDeclaration.factory(definition = languageCodeProviderDefinition)
    moduleDeclaration.factory(definition = userAgentProviderDefinition)
    moduleDeclaration.single(definition = apiInterfaceDefinition)
    moduleDeclaration.single(definition = apiInterfaceDeliveryDefinition)
    moduleDeclaration.single(definition = apiInterfaceUploadFilesDefinition)
    moduleDeclaration.single(definition = networkServiceImplKoinDefinition)
    moduleDeclaration.single(definition = executorServiceDefinition)
}
