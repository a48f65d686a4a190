/*
 * Builds a GoodsInteractor for Koin by resolving its five collaborators from the given scope. Any
 * injection parameters are ignored.
 */
package com.zenrotia.di

import com.zenrotia.data.db.product.dao.CurrencyUnitDao
import com.zenrotia.data.db.product.dao.MeasureUnitDao
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are positional, so their order must match the GoodsInteractor constructor. Each
 * scope.get fails at creation time if its type has no Koin definition.
 */
val GoodsInteractorFactory: (Scope, ParametersHolder) -> GoodsInteractor =
    { scope, _ ->
        GoodsInteractor(scope.get<ApiInterface>(), scope.get<ExecutorService>(),
            scope.get<NetworkServiceImplKoin>(), scope.get<MeasureUnitDao>(),
            scope.get<CurrencyUnitDao>())
    }
