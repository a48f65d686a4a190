/*
 * Koin factory function producing a DynamicDeliverySuggesterPresenter; the scope supplies its
 * single DeliveryInteractor dependency, and resolution fails if none is registered.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DynamicDeliverySuggesterPresenterDefinition : Function2<Scope, ParametersHolder, DynamicDeliverySuggesterPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = DynamicDeliverySuggesterPresenter(p1.get<DeliveryInteractor>())
}
