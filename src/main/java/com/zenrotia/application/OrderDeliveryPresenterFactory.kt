/*
 * Creates an OrderDeliveryPresenter for Koin, resolving the OrdersInteractor it needs from the
 * scope at the moment the definition runs.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.OrderDeliveryPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderDeliveryPresenterFactory : (Scope, DefinitionParameters) -> OrderDeliveryPresenter {
    /**
     * The parameters argument is unused, so the presenter depends only on the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderDeliveryPresenter =
        OrderDeliveryPresenter(scope.get<OrdersInteractor>())
}
