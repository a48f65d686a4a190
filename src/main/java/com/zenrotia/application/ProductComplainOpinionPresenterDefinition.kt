/*
 * Builds a ProductComplainOpinionPresenter for Koin, filling its one constructor argument from the
 * scope by type; ProductOpinionsModuleDefinition registers it as a view-model factory.
 */
package com.zenrotia.application

import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductComplainOpinionPresenterDefinition: Function2<Scope, DefinitionParameters, ProductComplainOpinionPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductComplainOpinionPresenter =
        ProductComplainOpinionPresenter(
            scope.get()
        )
}
