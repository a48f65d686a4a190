/*
 * Builds an OrderNotePresenter for Koin from the OrdersInteractor that the scope resolves.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.note.OrderNotePresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object OrderNotePresenterFactory : (Scope, DefinitionParameters) -> OrderNotePresenter {
    /**
     * Ignores parameters; if the scope cannot resolve OrdersInteractor, Koin throws before the
     * presenter is constructed.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OrderNotePresenter =
        OrderNotePresenter(scope.get<OrdersInteractor>())
}
