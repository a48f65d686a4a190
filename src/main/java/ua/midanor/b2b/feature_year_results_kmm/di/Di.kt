/*
 * Registers a Koin module that builds a new YearResultsControllerImpl each time one is requested,
 * with lifecycle and instance keeper supplied by the caller.
 */
package ua.midanor.b2b.feature_year_results_kmm.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import org.koin.dsl.module
import ua.midanor.b2b.feature_year_results_kmm.controller.YearResultsControllerImpl

val featureYearResultsModule = module {
    // Callers must pass the parameters in this order, Lifecycle then InstanceKeeper, and the other
    // two constructor arguments are resolved from the Koin graph.
    factory { (lifecycle: Lifecycle, instanceKeeper: InstanceKeeper) ->
        YearResultsControllerImpl(
            lifecycle,
            instanceKeeper,
            get(),
            get()
        )
    }
}
