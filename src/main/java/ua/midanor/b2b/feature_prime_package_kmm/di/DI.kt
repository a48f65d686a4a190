/*
 * Koin module that registers the prime package controller as a factory, so each lookup builds a
 * new instance.
 */
package ua.midanor.b2b.feature_prime_package_kmm.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import org.koin.dsl.module
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_network.sourses.PrimePackageRemoteDataSource
import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageControllerImpl

val primePackageModule = module {
    // Parameters are destructured by position, so callers must pass the lifecycle first and the
    // instance keeper second.
    factory { (lifecycle: Lifecycle, instanceKeeper: InstanceKeeper) ->
        PrimePackageControllerImpl(
            lifecycle,
            instanceKeeper,
            get<PrimePackageRemoteDataSource>(),
            get<DispatcherProvider>()
        )
    }
}
