/*
 * Koin factory for ProductOpinionInfoPresenter, resolving its single constructor dependency from
 * the given scope by type; registered as a view model in ProductOpinionsModuleDefinition.
 */
package com.zenrotia.application

import com.zenrotia.ui.opinions.product.details.ProductOpinionInfoPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProductOpinionInfoPresenterDefinition: Function2<Scope, DefinitionParameters, ProductOpinionInfoPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductOpinionInfoPresenter =
        ProductOpinionInfoPresenter(
            scope.get()
        )
}
