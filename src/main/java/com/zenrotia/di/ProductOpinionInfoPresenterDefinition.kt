/*
 * Builds a ProductOpinionInfoPresenter, taking its ProductOpinionsInteractor from the Koin scope
 * passed to invoke.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.opinions.ProductOpinionsInteractor
import com.zenrotia.ui.opinions.product.details.ProductOpinionInfoPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Function2<Scope, ParametersHolder, T> shape matches a Koin definition lambda, so this object
 * can stand in for a definition block.
 */
object ProductOpinionInfoPresenterDefinition : Function2<Scope, ParametersHolder, ProductOpinionInfoPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder) : ProductOpinionInfoPresenter =
        ProductOpinionInfoPresenter(
            productOpinionsInteractor = scope.get<ProductOpinionsInteractor>(),
        )
}
