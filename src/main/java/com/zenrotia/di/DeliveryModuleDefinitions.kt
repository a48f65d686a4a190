/*
 * Koin declarations for the delivery feature: a DAO taken from AppDatabase, one DeliveryInteractor
 * built from it and three other services, and the city, street, warehouse and dimensions
 * presenters. Resolution runs from database to DAO to interactor to presenters, each on first
 * request.
 */
package com.zenrotia.di

import com.zenrotia.data.db.AppDatabase
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.data.network.api.ApiInterfaceDelivery
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

internal val deliveryModuleDefinitions: ModuleDeclaration = {
    single { get<AppDatabase>().dynamicDeliverySelectDao() }

    // One interactor is shared by every delivery presenter. Its four dependencies must be declared
    // in loaded modules, or Koin throws when it is first requested.
    single {
        // The explicit type arguments pick each binding by its declared type, so they must match
        // the registered types exactly.
        DeliveryInteractor(
            get<ApiInterfaceDelivery>(),
            get<ExecutorService>(),
            get<NetworkServiceImplKoin>(),
            get<DynamicDeliverySelectDao>()
        )
    }

    // These are scoped to the owner's ViewModelStore, so they survive configuration changes.
    viewModel { ChoiceCityNPPresenter(get<DeliveryInteractor>()) }

    viewModel { StreetNPPresenter(get<DeliveryInteractor>()) }

    viewModel { WarehouseNPPresenter(get<DeliveryInteractor>()) }

    viewModel { DimensionsNPPresenter() }
}
