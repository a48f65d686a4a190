/*
 * Koin factory function that assembles a DynamicDeliveryPresenter from the scope's delivery
 * interactor, orders interactor and DynamicDeliverySchemaSingle.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DynamicDeliveryPresenterDefinition : Function2<Scope, ParametersHolder, DynamicDeliveryPresenter> {
    /**
     * The schema holder is requested by the same type that the NP box items and sub-object
     * definitions use.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder) = DynamicDeliveryPresenter(
        p1.get<DeliveryInteractor>(),
        p1.get<OrdersInteractor>(),
        p1.get<DynamicDeliverySchemaSingle>()
    )
}
