/*
 * Koin factory for ProductOpinionsPresenter; its one constructor argument is resolved from the
 * scope by type, and ProductOpinionsModuleDefinition registers it as a view model.
 */
package com.zenrotia.application

import com.zenrotia.ui.opinions.product.ProductOpinionsPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductOpinionsPresenterDefinition: Function2<Scope, DefinitionParameters, ProductOpinionsPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductOpinionsPresenter =
        ProductOpinionsPresenter(
            scope.get()
        )
}
