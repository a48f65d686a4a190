/*
 * Builds the goods list presenter for Koin around the goods interactor taken from the scope. Any
 * definition parameters passed in are not used.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.GoodsListPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GoodsListPresenterDefinition : Function2<Scope, DefinitionParameters, GoodsListPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GoodsListPresenter {
        // The interactor is resolved by class only, with no qualifier.
        return GoodsListPresenter(scope.get<GoodsInteractor>(GoodsInteractor::class, null, null))
    }
}
