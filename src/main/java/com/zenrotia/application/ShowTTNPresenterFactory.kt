/*
 * Creates a ShowTTNPresenter for Koin. Unlike the other presenter factories here, it needs two
 * dependencies, a DeliveryInteractor and an OrdersInteractor, both resolved from the scope.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.show.ShowTTNPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShowTTNPresenterFactory : (Scope, DefinitionParameters) -> ShowTTNPresenter {
    /**
     * The lookups run delivery first, then orders, following the constructor's argument order;
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShowTTNPresenter =
        ShowTTNPresenter(scope.get<DeliveryInteractor>(), scope.get<OrdersInteractor>())
}
