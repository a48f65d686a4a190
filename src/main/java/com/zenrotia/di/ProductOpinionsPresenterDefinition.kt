/*
 * Builds a ProductOpinionsPresenter with an interactor resolved from the given scope, so it
 * follows however that interactor is registered.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import com.zenrotia.ui.opinions.product.ProductOpinionsPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductOpinionsPresenterDefinition : Function2<Scope, ParametersHolder, ProductOpinionsPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder) : ProductOpinionsPresenter =
        ProductOpinionsPresenter(
            productOpinionsInteractor = scope.get<ProductOpinionsInteractor>(),
        )
}
