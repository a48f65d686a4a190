/*
 * Koin definition that builds an OrderInfoPresenter around the OrdersInteractor obtained from the
 * supplied scope.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.info.OrderInfoPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderInfoPresenterFactory : (Scope, DefinitionParameters) -> OrderInfoPresenter {
    /**
     * No definition parameters are consumed, so nothing passed at injection time affects the
     * result.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderInfoPresenter =
        OrderInfoPresenter(scope.get<OrdersInteractor>())
}
