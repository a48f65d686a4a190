/*
 * Koin definition that builds a new SearchCategoryPresenter from the unqualified GoodsInteractor
 * in the calling scope. Resolution fails if no such interactor is bound.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.categories.search.SearchCategoryPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsModuleSearchCategoryPresenter : (Scope, ParametersHolder) -> SearchCategoryPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchCategoryPresenter =
        SearchCategoryPresenter(scope.get<GoodsInteractor>(qualifier = null))
}
