/*
 * Supplies Koin with a ProductDetailsPresenter built on the GoodsInteractor found in the given
 * scope. The ParametersHolder argument goes unused.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.product.ProductDetailsPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProductDetailsPresenterFactory: (Scope, ParametersHolder) -> ProductDetailsPresenter =
    { scope, _ ->
        ProductDetailsPresenter(scope.get<GoodsInteractor>())
    }
