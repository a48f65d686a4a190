/*
 * Koin definition that builds a new CategoryListPresenter around the unqualified GoodsInteractor
 * resolved from the calling scope. Its (Scope, ParametersHolder) signature fits where a definition
 * lambda is expected.
 */
package com.zenrotia.di

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.categories.CategoryListPresenter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoodsModuleCategoryListPresenter : (Scope, ParametersHolder) -> CategoryListPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CategoryListPresenter =
        CategoryListPresenter(scope.get<GoodsInteractor>(qualifier = null))
}
