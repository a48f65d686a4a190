/*
 * A Koin definition function that builds a new ChoiceCityNPPresenter on each invocation, taking
 * its DeliveryInteractor from the calling scope; the definition parameters are ignored.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChoiceCityNPPresenterDefinition : Function2<Scope, DefinitionParameters, ChoiceCityNPPresenter> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChoiceCityNPPresenter {
        val interactor = scope.get<DeliveryInteractor>()
        return ChoiceCityNPPresenter(interactor)
    }
}
