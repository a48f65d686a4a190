/*
 * Creates the category list presenter for Koin and passes it the goods interactor from the current
 * scope. The definition parameters are never read.
 */
package com.zenrotia.application

import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.categories.CategoryListPresenter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CategoryListPresenterDefinition : Function2<Scope, DefinitionParameters, CategoryListPresenter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryListPresenter {
        // The interactor is looked up by class alone, with no qualifier and no parameters.
        return CategoryListPresenter(scope.get<GoodsInteractor>(GoodsInteractor::class, null, null))
    }
}
