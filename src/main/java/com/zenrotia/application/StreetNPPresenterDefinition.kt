/*
 * A Koin definition function that creates a StreetNPPresenter on each invocation, handing it the
 * DeliveryInteractor resolved from the given scope; the definition parameters play no part.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.input.street.StreetNPPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StreetNPPresenterDefinition : Function2<Scope, DefinitionParameters, StreetNPPresenter> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StreetNPPresenter {
        val interactor = scope.get<DeliveryInteractor>()
        return StreetNPPresenter(interactor)
    }
}
