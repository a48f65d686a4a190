/*
 * Builds an InputCreateTTNPresenter for Koin, passing it the OrdersInteractor that the given scope
 * resolves.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.input.InputCreateTTNPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object InputCreateTTNPresenterFactory : (Scope, DefinitionParameters) -> InputCreateTTNPresenter {
    /**
     * Definition parameters are ignored, so nothing supplied at injection time changes how the
     * presenter is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InputCreateTTNPresenter =
        InputCreateTTNPresenter(scope.get<OrdersInteractor>())
}
