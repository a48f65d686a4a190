/*
 * Koin definition that produces the OrdersPresenter for the orders list from the OrdersInteractor
 * resolved in the given scope.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.list.OrdersPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrdersPresenterFactory : (Scope, DefinitionParameters) -> OrdersPresenter {
    /**
     * Only the scope is used to build the presenter; definition parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrdersPresenter =
        OrdersPresenter(
            scope.get<OrdersInteractor>()
        )
}
