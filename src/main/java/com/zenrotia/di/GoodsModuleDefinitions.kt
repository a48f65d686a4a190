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
     * Registration order here does not matter, because Koin resolves each definition's
     * dependencies only when an instance is requested.
     */
    override fun invoke(module: Module) {
        with(module) {
            single<CurrencyUnitDao>(definition = CurrencyUnitDaoDefinition)
            single<MeasureUnitDao>(definition = MeasureUnitDaoDefinition)
            // All presenters below share this one GoodsInteractor, so any state it keeps lasts as
            // long as the container.
            single<GoodsInteractor>(definition = GoodsInteractorDefinition)
            // Each request for a presenter builds a new one, so a screen never receives a
            // presenter already used by another screen.
            factory<GoodsListPresenter>(definition = GoodsListPresenterDefinition)
            factory<SearchGoodsPresenter>(definition = SearchGoodsPresenterDefinition)
            factory<ProductDetailsPresenter>(definition = ProductDetailsPresenterDefinition)
            factory<ChooseProductSaleTypePresenter>(definition = ChooseProductSaleTypePresenterDefinition)
            factory<PlacementPresenter>(definition = PlacementPresenterDefinition)
            factory<UkrProductDetailsPresenter>(definition = UkrProductDetailsPresenterDefinition)
            factory<GroupListPresenter>(definition = GroupListPresenterDefinition)
            factory<CategoryListPresenter>(definition = CategoryListPresenterDefinition)
            factory<SearchCategoryPresenter>(definition = SearchCategoryPresenterDefinition)
            factory<SearchGroupPresenter>(definition = SearchGroupPresenterDefinition)
        }
    }

}
