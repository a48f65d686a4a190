/*
 * Builds a RegionPresenter for Koin using the OrdersInteractor from the scope, the same interactor
 * type the other order presenters receive.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.region.RegionPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RegionPresenterFactory : (Scope, DefinitionParameters) -> RegionPresenter {
    /**
     * The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RegionPresenter =
        RegionPresenter(scope.get<OrdersInteractor>())
}
