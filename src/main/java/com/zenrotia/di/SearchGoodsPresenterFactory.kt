/*
 * Produces a SearchGoodsPresenter for Koin from the scope's GoodsInteractor. Nothing from the
 * ParametersHolder reaches the presenter.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.search.SearchGoodsPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SearchGoodsPresenterFactory: (Scope, ParametersHolder) -> SearchGoodsPresenter =
    { scope, _ ->
        SearchGoodsPresenter(scope.get<GoodsInteractor>())
    }
