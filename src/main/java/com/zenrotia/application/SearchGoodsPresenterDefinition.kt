/*
 * Builds the goods search presenter for Koin and supplies the goods interactor from the scope. Any
 * definition parameters are left unread.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.search.SearchGoodsPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchGoodsPresenterDefinition : Function2<Scope, DefinitionParameters, SearchGoodsPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchGoodsPresenter {
        // Resolution is by class alone, with a null qualifier and null parameters.
        return SearchGoodsPresenter(scope.get<GoodsInteractor>(GoodsInteractor::class, null, null))
    }
}
