/*
 * Builds a DeliveryInfoPresenter for Koin by resolving its delivery and orders interactors from
 * the requesting scope.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DeliveryInfoPresenterDefinition : Function2<Scope, ParametersHolder, DeliveryInfoPresenter> {
    /**
     * Arguments are passed by position, so the delivery interactor must stay first and the orders
     * interactor second.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder) = DeliveryInfoPresenter(
        scope.get<DeliveryInteractor>(),
        scope.get<OrdersInteractor>()
    )
}
