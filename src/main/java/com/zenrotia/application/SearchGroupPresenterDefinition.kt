/*
 * Creates the group search presenter for Koin, injecting the goods interactor that the scope
 * provides. The definition parameters passed in are not used.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.groups.search.SearchGroupPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchGroupPresenterDefinition : Function2<Scope, DefinitionParameters, SearchGroupPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchGroupPresenter {
        // The interactor lookup carries no qualifier and no parameters.
        return SearchGroupPresenter(scope.get<GoodsInteractor>(GoodsInteractor::class, null, null))
    }
}
