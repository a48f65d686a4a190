/*
 * Registers the dynamic-delivery and tariff-package components in a Koin module when the object is
 * invoked with that module. Each private lambda fits Koin's definition shape, a Scope receiver
 * plus the ParametersHolder of the current lookup, and forwards both unchanged to a matching
 * Definition function, so how each object is built is decided outside this object. invoke then
 * binds the schema type as a single and each presenter and view model as a factory, all
 * unqualified. Nothing is registered until invoke is called with an existing module.
 */
package com.zenrotia.di

import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoPresenter
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryPresenter
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectPresenter
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterPresenter
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsPresenter
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectPresenter
import com.zenrotia.ui.payWay.new_tariff_packages.NewTariffPackagesViewModel
import com.zenrotia.ui.payWay.new_tariff_packages.v2.NewTariffPackagesV2ViewModel

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the function type (Module) -> Unit lets callers apply the object like a lambda, for
 * example DynamicDeliveryModule(module).
 */
internal object DynamicDeliveryModule : (Module) -> Unit {
    /**
     * Inside each lambda, this is the resolving Scope and it holds any parameters the caller
     * passed to get, so the Definition function can resolve further dependencies and read call
     * arguments.
     */
    private val DynamicDeliverySchemaSingleBean: Scope.(ParametersHolder) -> DynamicDeliverySchemaSingle = {
        DynamicDeliverySchemaSingleDefinition(this, it)
    }

    private val DynamicDeliveryPresenterBean: Scope.(ParametersHolder) -> DynamicDeliveryPresenter = {
        DynamicDeliveryPresenterDefinition(this, it)
    }

    private val DynamicDeliverySelectPresenterBean: Scope.(ParametersHolder) -> DynamicDeliverySelectPresenter = {
        DynamicDeliverySelectPresenterDefinition(this, it)
    }

    private val DynamicDeliverySuggesterPresenterBean: Scope.(ParametersHolder) -> DynamicDeliverySuggesterPresenter = {
        DynamicDeliverySuggesterPresenterDefinition(this, it)
    }

    private val NPBoxItemsPresenterBean: Scope.(ParametersHolder) -> NPBoxItemsPresenter = {
        NPBoxItemsPresenterDefinition(this, it)
    }

    private val SubObjectPresenterBean: Scope.(ParametersHolder) -> SubObjectPresenter = {
        SubObjectPresenterDefinition(this, it)
    }

    private val DeliveryInfoPresenterBean: Scope.(ParametersHolder) -> DeliveryInfoPresenter = {
        DeliveryInfoPresenterDefinition(this, it)
    }

    private val NewTariffPackagesViewModelBean: Scope.(ParametersHolder) -> NewTariffPackagesViewModel = {
        NewTariffPackagesViewModelDefinition(this, it)
    }

    private val NewTariffPackagesV2ViewModelBean: Scope.(ParametersHolder) -> NewTariffPackagesV2ViewModel = {
        NewTariffPackagesV2ViewModelDefinition(this, it)
    }

    override fun invoke(module: Module): Unit {
        // apply keeps the module as receiver, so single and factory register into it, and invoke
        // still returns Unit.
        module.apply {
            // As a single, the schema is built once per Koin container and the same object is
            // returned on every later lookup, so only the first resolution's parameters ever reach
            // its definition.
            single<DynamicDeliverySchemaSingle>(
                qualifier = null,
                definition = DynamicDeliverySchemaSingleBean
            )
            // As a factory, each lookup runs the definition again and returns a new presenter;
            // qualifier = null means lookups match by type alone.
            factory<DynamicDeliveryPresenter>(
                qualifier = null,
                definition = DynamicDeliveryPresenterBean
            )
            factory<DynamicDeliverySelectPresenter>(
                qualifier = null,
                definition = DynamicDeliverySelectPresenterBean
            )
            factory<DynamicDeliverySuggesterPresenter>(
                qualifier = null,
                definition = DynamicDeliverySuggesterPresenterBean
            )
            factory<NPBoxItemsPresenter>(
                qualifier = null,
                definition = NPBoxItemsPresenterBean
            )
            factory<SubObjectPresenter>(
                qualifier = null,
                definition = SubObjectPresenterBean
            )
            factory<DeliveryInfoPresenter>(
                qualifier = null,
                definition = DeliveryInfoPresenterBean
            )
            factory<NewTariffPackagesViewModel>(
                qualifier = null,
                definition = NewTariffPackagesViewModelBean
            )
            factory<NewTariffPackagesV2ViewModel>(
                qualifier = null,
                definition = NewTariffPackagesV2ViewModelBean
            )
        }
    }
}
