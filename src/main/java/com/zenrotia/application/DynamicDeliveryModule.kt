/*
 * Registers the delivery screens' Koin definitions on the module it is given: one schema object as
 * a single and six presenters as view models. Each entry is built by its own definition object.
 * Calling this only records the definitions and creates no instances.
 */
package com.zenrotia.application

import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoPresenter
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryPresenter
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectPresenter
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterPresenter
import com.zenrotia.ui.orders.delivery.dynamic.npboxitems.NPBoxItemsPresenter
import com.zenrotia.ui.orders.delivery.dynamic.subobject.SubObjectPresenter

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object DynamicDeliveryModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // override = false makes Koin reject a second definition for the same type and qualifier
        // rather than replace the first. createdAtStart = false keeps the single lazy: it is built
        // on the first request and reused after that.
        module.single<DynamicDeliverySchemaSingle>(
            override = false,
            createdAtStart = false,
            definition = DynamicDeliverySchemaSingleDefinition,
            qualifier = null
        )

        // View model definitions tie each presenter to the view model store of the owner that asks
        // for it. That presenter then outlives configuration changes, while the schema single
        // above is shared by every requester.
        module.viewModel<DynamicDeliveryPresenter>(
            override = false,
            definition = DynamicDeliveryPresenterDefinition,
            qualifier = null
        )

        module.viewModel<DynamicDeliverySelectPresenter>(
            override = false,
            definition = DynamicDeliverySelectPresenterDefinition,
            qualifier = null
        )

        module.viewModel<DynamicDeliverySuggesterPresenter>(
            override = false,
            definition = DynamicDeliverySuggesterPresenterDefinition,
            qualifier = null
        )

        module.viewModel<NPBoxItemsPresenter>(
            override = false,
            definition = NPBoxItemsPresenterDefinition,
            qualifier = null
        )

        module.viewModel<SubObjectPresenter>(
            override = false,
            definition = SubObjectPresenterDefinition,
            qualifier = null
        )

        module.viewModel<DeliveryInfoPresenter>(
            override = false,
            definition = DeliveryInfoPresenterDefinition,
            qualifier = null
        )
    }
}
