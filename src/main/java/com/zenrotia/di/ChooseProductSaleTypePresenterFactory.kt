/*
 * Builds a ChooseProductSaleTypePresenter for Koin from the GoodsInteractor resolved in the given
 * scope. The ParametersHolder argument is ignored, so injection parameters have no effect.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.saletype.ChooseProductSaleTypePresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ChooseProductSaleTypePresenterFactory: (Scope, ParametersHolder) -> ChooseProductSaleTypePresenter =
    { scope, _ ->
        ChooseProductSaleTypePresenter(scope.get<GoodsInteractor>())
    }
