/*
 * Registers goods bindings in a Koin module: two unit DAOs, the goods interactor and ten screen
 * presenters, each tied to a separately defined factory. Nothing is created here, because Koin
 * builds an instance only when it is requested.
 */
package com.zenrotia.di

import com.zenrotia.data.db.product.dao.CurrencyUnitDao
import com.zenrotia.data.db.product.dao.MeasureUnitDao
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.GoodsListPresenter
import com.zenrotia.ui.goods.categories.CategoryListPresenter
import com.zenrotia.ui.goods.categories.search.SearchCategoryPresenter
import com.zenrotia.ui.goods.groups.GroupListPresenter
import com.zenrotia.ui.goods.groups.search.SearchGroupPresenter
import com.zenrotia.ui.goods.placement.PlacementPresenter
import com.zenrotia.ui.goods.product.ProductDetailsPresenter
import com.zenrotia.ui.goods.product.ukredit.UkrProductDetailsPresenter
import com.zenrotia.ui.goods.saletype.ChooseProductSaleTypePresenter
import com.zenrotia.ui.goods.search.SearchGoodsPresenter
import org.koin.core.module.Module

// DAOs and the interactor are singletons; every presenter gets a new instance per request.
internal object GoodsModuleDefinitions : Function1<Module, Unit> {

    /**
     * Being a Function1<Module, Unit>, the object fits where a Module.() -> Unit declaration is
     * expected, and invoke adds these definitions to whichever module it is handed.
     */
    override fun invoke(module: Module) {
        with(module) {
            // The type argument is the lookup key, so callers must request CurrencyUnitDao itself
            // rather than an implementing type to get this instance.
            single<CurrencyUnitDao>(definition = GoodsModuleCurrencyUnitDao)
            single<MeasureUnitDao>(definition = GoodsModuleMeasureUnitDao)
            single<GoodsInteractor>(definition = GoodsInteractorFactory)
            // Declaration order does not matter, since a presenter's dependencies, such as
            // GoodsInteractor, are resolved when the presenter is requested, not when the module
            // is built.
            factory<GoodsListPresenter>(definition = GoodsListPresenterFactory)
            factory<SearchGoodsPresenter>(definition = SearchGoodsPresenterFactory)
            factory<ProductDetailsPresenter>(definition = ProductDetailsPresenterFactory)
            factory<ChooseProductSaleTypePresenter>(definition = ChooseProductSaleTypePresenterFactory)
            factory<PlacementPresenter>(definition = PlacementPresenterFactory)
            factory<UkrProductDetailsPresenter>(definition = UkrProductDetailsPresenterFactory)
            factory<GroupListPresenter>(definition = GoodsModuleGroupListPresenter)
            factory<CategoryListPresenter>(definition = GoodsModuleCategoryListPresenter)
            factory<SearchCategoryPresenter>(definition = GoodsModuleSearchCategoryPresenter)
            factory<SearchGroupPresenter>(definition = GoodsModuleSearchGroupPresenter)
        }
    }

}
