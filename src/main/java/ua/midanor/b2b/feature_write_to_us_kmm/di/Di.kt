/*
 * Registers a Koin module that builds the write-to-us controller from the caller's lifecycle and
 * instance keeper plus shared services resolved from the container.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.WriteUsRemoteDataSource
import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider
import ua.midanor.b2b.feature_write_to_us_kmm.controller.WriteUsControllerImpl

internal val featureWriteToUsKmm: Module = module {
    // A factory, so each lookup builds a new controller; callers must pass the lifecycle and
    // instance keeper as parameters in this order, since destructuring is positional.
    factory { (lifecycle: Lifecycle, instanceKeeper: InstanceKeeper) ->
        WriteUsControllerImpl(
            lifecycle = lifecycle,
            instanceKeeper = instanceKeeper,
            remoteDataSource = get<WriteUsRemoteDataSource>(),
            dispatcherProvider = get<DispatcherProvider>(),
            statUrlProvider = get<StatUrlProvider>()
        )
    }
}
