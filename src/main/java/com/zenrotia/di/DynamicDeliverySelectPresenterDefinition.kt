/*
 * Koin factory function that creates a DynamicDeliverySelectPresenter; its only dependency, the
 * DeliveryInteractor, is resolved by type from the given scope.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DynamicDeliverySelectPresenterDefinition : Function2<Scope, ParametersHolder, DynamicDeliverySelectPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DynamicDeliverySelectPresenter(
        p1.get<DeliveryInteractor>()
    )
}
