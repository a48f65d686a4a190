/*
 * A Koin definition function that constructs a fresh WarehouseNPPresenter per invocation from the
 * DeliveryInteractor found in the scope, and throws if that scope cannot supply one.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPPresenter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WarehouseNPPresenterDefinition : Function2<Scope, DefinitionParameters, WarehouseNPPresenter> {
    override fun invoke(scope: Scope, params: DefinitionParameters): WarehouseNPPresenter {
        val interactor = scope.get<DeliveryInteractor>()
        return WarehouseNPPresenter(interactor)
    }
}
