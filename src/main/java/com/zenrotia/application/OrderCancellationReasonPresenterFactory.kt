/*
 * Koin definition that creates an OrderCancellationReasonPresenter, taking its only dependency,
 * the OrdersInteractor, from the scope it is called with.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.info.cancellation.OrderCancellationReasonPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderCancellationReasonPresenterFactory : (Scope, DefinitionParameters) -> OrderCancellationReasonPresenter {
    /**
     * Nothing is read from parameters, and Koin throws here if the scope has no OrdersInteractor
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderCancellationReasonPresenter =
        OrderCancellationReasonPresenter(
            scope.get<OrdersInteractor>()
        )
}
