/*
 * Registers delivery dependencies in one Koin module: the select DAO and the delivery interactor
 * as singletons, and four NP input presenters as factories.
 */
package com.zenrotia.di

import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions.DimensionsNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPPresenter
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPPresenter

import org.koin.dsl.module

val deliveryModule = module {
    // Each bare get() is resolved by type from the Koin graph, so both constructor dependencies
    // must be registered in some loaded module.
    single(qualifier = null) { DynamicDeliverySelectDao(get(), get()) }
    single(qualifier = null) { DeliveryInteractor(get(), get(), get()) }
    // A factory yields a new presenter on every request, but each one receives the same shared
    // DeliveryInteractor singleton.
    factory {
        ChoiceCityNPPresenter(
            interactor = get()
        )
    }
    factory {
        StreetNPPresenter(
            interactor = get()
        )
    }
    factory {
        WarehouseNPPresenter(
            interactor = get()
        )
    }
    factory {
        // This presenter takes no dependencies.
        DimensionsNPPresenter()
    }
}
