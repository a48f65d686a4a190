/*
 * Constructs a UkrProductDetailsPresenter for Koin, passing it the GoodsInteractor resolved from
 * the scope. Injection parameters are dropped.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.product.ukredit.UkrProductDetailsPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val UkrProductDetailsPresenterFactory: (Scope, ParametersHolder) -> UkrProductDetailsPresenter =
    { scope, _ ->
        UkrProductDetailsPresenter(scope.get<GoodsInteractor>())
    }
