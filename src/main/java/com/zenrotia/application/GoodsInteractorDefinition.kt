/*
 * Assembles the goods interactor from five dependencies that the Koin scope resolves: the API
 * interface, an executor service, a network service, and the measure and currency unit DAOs.
 */
package com.zenrotia.application

import com.zenrotia.data.api.ApiInterface
import com.zenrotia.data.db.product.dao.CurrencyUnitDao
import com.zenrotia.data.db.product.dao.MeasureUnitDao
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.NetworkServiceImplKoin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoodsInteractorDefinition : Function2<Scope, DefinitionParameters, GoodsInteractor> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GoodsInteractor {
        // Arguments are positional, so their order must match the GoodsInteractor constructor.
        // Each lookup fails if the scope has no unqualified definition for that class.
        return GoodsInteractor(
            scope.get<ApiInterface>(ApiInterface::class, null, null),
            scope.get<ExecutorService>(ExecutorService::class, null, null),
            scope.get<NetworkServiceImplKoin>(NetworkServiceImplKoin::class, null, null),
            scope.get<MeasureUnitDao>(MeasureUnitDao::class, null, null),
            scope.get<CurrencyUnitDao>(CurrencyUnitDao::class, null, null)
        )
    }
}
