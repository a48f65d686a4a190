/*
 * Defines the view model factories for the launch and store screens, fetching each dependency from
 * Koin by explicit type.
 */
package com.zenrotia.di

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.launch.LaunchViewModel
import com.zenrotia.ui.store.view.StoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_network.sourses.YearResultRemoteDataSource

val viewModelModule = module {
    // Koin view model factories create instances tied to the requesting owner's lifecycle, not
    // app-wide singletons.
    viewModel { LaunchViewModel(get<ApiInterface>()) }

    // All four types must be registered in a loaded module, or resolution fails when the view
    // model is created.
    viewModel {
        StoreViewModel(
            get<ApiInterface>(),
            get<YearResultRemoteDataSource>(),
            get<BaseAnalytics>(),
            get<AppStatusProvider>(),
        )
    }
}
