/*
 * Registers the networking bindings in a Koin module: three API interfaces, the
 * NetworkServiceImplKoin and the ExecutorService, each as a single built by its own factory
 * object.
 */
package com.zenrotia.application

import com.zenrotia.data.api.ApiInterface
import com.zenrotia.data.api.ApiInterfaceDelivery
import com.zenrotia.data.api.ApiInterfaceUploadFiles
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import org.koin.core.module.Module

internal object NetworkModuleInit : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Each API factory makes its own DependencyManagerImpl, so the three interfaces come from
        // three separate managers over the same Context.
        module.single<ApiInterface>(definition = ApiInterfaceFactory)
        module.single<ApiInterfaceDelivery>(definition = ApiInterfaceDeliveryFactory)
        module.single<ApiInterfaceUploadFiles>(definition = ApiInterfaceUploadFilesFactory)
        module.single<NetworkServiceImplKoin>(definition = NetworkServiceFactory)
        module.single<ExecutorService>(definition = ExecutorServiceFactory)
    }
}
