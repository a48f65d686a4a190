/*
 * Creates a GoodsListPresenter for Koin, taking the GoodsInteractor from the calling scope and
 * ignoring any ParametersHolder values.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.GoodsListPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GoodsListPresenterFactory: (Scope, ParametersHolder) -> GoodsListPresenter =
    { scope, _ ->
        GoodsListPresenter(scope.get<GoodsInteractor>())
    }
