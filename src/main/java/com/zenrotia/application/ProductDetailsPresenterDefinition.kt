/*
 * Builds the product details presenter for Koin, handing it the goods interactor from the scope.
 * The incoming definition parameters are ignored.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.product.ProductDetailsPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductDetailsPresenterDefinition : Function2<Scope, DefinitionParameters, ProductDetailsPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductDetailsPresenter {
        // Only the class is used to find the interactor; the qualifier and parameters are null.
        return ProductDetailsPresenter(scope.get<GoodsInteractor>(GoodsInteractor::class, null, null))
    }
}
