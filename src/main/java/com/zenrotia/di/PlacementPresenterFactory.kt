/*
 * Koin factory lambda that wraps the scope's GoodsInteractor in a new PlacementPresenter.
 * Parameters passed at injection are discarded.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.placement.PlacementPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlacementPresenterFactory: (Scope, ParametersHolder) -> PlacementPresenter =
    { scope, _ ->
        PlacementPresenter(scope.get<GoodsInteractor>())
    }
