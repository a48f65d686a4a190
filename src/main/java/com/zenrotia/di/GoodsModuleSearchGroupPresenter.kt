/*
 * Koin definition that builds a new SearchGroupPresenter from the unqualified GoodsInteractor in
 * the calling scope. Any parameters passed with the lookup are ignored.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.groups.search.SearchGroupPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsModuleSearchGroupPresenter : (Scope, ParametersHolder) -> SearchGroupPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchGroupPresenter =
        SearchGroupPresenter(scope.get<GoodsInteractor>(qualifier = null))
}
