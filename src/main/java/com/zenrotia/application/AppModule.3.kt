/*
 * Declares Koin modules that tell the dependency container how to build the data access objects,
 * interactors and presenters for the goods screens and the main screen. Singletons are created
 * once on first request and then shared, while presenters are created per view-model owner. Each
 * get() resolves a constructor argument by its type from every loaded module, so a missing
 * definition only fails when that object is first requested.
 */
package com.zenrotia.application

import com.zenrotia.data.db.product.dao.CurrencyUnitDao
import com.zenrotia.data.db.product.dao.MeasureUnitDao
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.domain.interactor.settings.SettingsInteractor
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
import com.zenrotia.ui.main.MainPresenter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val goodsModule = module {

    // Each DAO is a singleton taken from the one database instance. Resolving it fails on first
    // request unless a ZenrotiaRoomDatabase definition is loaded.
    single<CurrencyUnitDao> { get<ZenrotiaRoomDatabase>().currencyUnitDao() }
    single<MeasureUnitDao> { get<ZenrotiaRoomDatabase>().measureUnitDao() }
    // All eight arguments are resolved by parameter type, so each of those types needs exactly one
    // definition among the loaded modules.
    single { GoodsInteractor(get(), get(), get(), get(), get(), get(), get(), get()) }

    // Koin's viewModel scope gives each screen owner its own presenter instance, which is kept
    // across configuration changes rather than rebuilt.
    viewModel { GoodsListPresenter(get()) }
    viewModel { SearchGoodsPresenter(get()) }
    viewModel { ProductDetailsPresenter(get(), get(), get(), get(), get()) }
    viewModel { ChooseProductSaleTypePresenter(get()) }
    viewModel { PlacementPresenter(get()) }
    viewModel { UkrProductDetailsPresenter(get()) }
    viewModel { GroupListPresenter(get(), get(), get()) }
    viewModel { CategoryListPresenter(get(), get(), get()) }
    viewModel { SearchCategoryPresenter(get()) }
    viewModel { SearchGroupPresenter(get()) }
}

/**
 * This is a separate module, but its get() calls can still resolve definitions from goodsModule
 * when both are loaded together.
 */
val mainModule = module {

    single { SettingsInteractor(get(), get(), get()) }

    viewModel { MainPresenter(get()) }
}
