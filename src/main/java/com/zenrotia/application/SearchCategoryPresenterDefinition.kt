/*
 * Creates the category search presenter for Koin, backed by the goods interactor that the current
 * scope resolves. No definition parameters are consumed.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.categories.search.SearchCategoryPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchCategoryPresenterDefinition : Function2<Scope, DefinitionParameters, SearchCategoryPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchCategoryPresenter {
        // The interactor is fetched by class, with no qualifier or parameters.
        return SearchCategoryPresenter(scope.get<GoodsInteractor>(GoodsInteractor::class, null, null))
    }
}
