/*
 * Drives a drill-down category picker. The first open zips suggested categories with the top-level
 * categories, which are requested with parent -1. Each later level fetches only the children of
 * the tapped category. Results are cached per level in maps keyed by currentCategoryLevel, so back
 * navigation redisplays the cached lists without a new request. Every subscription goes into one
 * CompositeDisposable, and calls on the stored view use ?., so a response that arrives after
 * unbindView changes nothing on screen.
 */
package com.zenrotia.ui.goods.categories

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.utils.helpers.PackageHelper
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.HashMap

class CategoryListPresenter(
    private val goodsInteractor: GoodsInteractor
) : ViewModel(), CategoriesPageAdapter.CategoriesPageActionsListener {
    /**
     * Null between unbindView and the next bindView, so callbacks skip their UI updates in that
     * gap.
     */
    private var view: CategoryListView? = null

    private val compositeSubscription = CompositeDisposable()
    /**
     * Level 0 is the top list, and each drill-down adds 1. Entries for deeper levels stay after
     * going back and are overwritten when that depth is entered again.
     */
    private val mapCategoryOfLevel = HashMap<Int, ArrayList<CategoryModel>>()
    /**
     * Category whose children are shown at a level. It gives the title and restores rootCategory
     * in onBackClicked.
     */
    private val mapCategoryLevels = HashMap<Int, CategoryModel>()
    /**
     * Only the first load stores server suggestions. Deeper levels store an empty list so
     * displayForLevel's !! does not throw.
     */
    private val mapSuggestCategoryOfLevel = HashMap<Int, ArrayList<SuggestCategoryModel>>()
    var productHelperModel: ProductHelperModel? = null
    var selectedCategory: CategoryModel? = null
    var rootCategory: CategoryModel? = null
    /**
     * Depth of the shown list. 0 also makes bindView run the first load.
     */
    private var currentCategoryLevel: Int = 0

    /**
     * The "Recommended" header is inserted with id -1, so this check keeps it from being chosen.
     */
    override fun onSuggestCategoryClick(item: SuggestCategoryModel) {
        if (item.id >= 0)
            choiceFinish(item.toCategory())
    }

    fun onButtonAddPositionsClick() {
    }

    /**
     * Pairs the two results of Single.zip so they reach one callback together.
     */
    private data class ZipCategoriesAndSuggest(
        val suggestCategories: ArrayList<SuggestCategoryModel>,
        val categories: ArrayList<CategoryModel>
    )

    fun unbindView() {
        view = null
    }


    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    /**
     * Before the first open, productHelperModel must be set, because the first load dereferences
     * it. rootCategory is null when no category is selected yet.
     */
    fun bindView(view: CategoryListView) {
        this.view = view

        //first open
        if (currentCategoryLevel == 0) {
            loadGoodsCategories(productHelperModel, true)
        }

        rootCategory?.let {
            view.setTitle(it.name)
        }

        if (currentCategoryLevel > 0) {
            // The !! relies on onCategoryClick having stored an entry for every level it entered.
            view.setTitle(mapCategoryLevels[currentCategoryLevel]!!.name)
        }

        if (rootCategory != null) {
            // With a preset rootCategory at level 0, this seeds the entry that onBackClicked
            // restores when returning to the top.
            mapCategoryLevels[currentCategoryLevel] = rootCategory!!
        }
    }

    private fun loadGoodsCategories(productHelperModel: ProductHelperModel?, firstLoad: Boolean = false) {
        view?.showProgress(true)
        // rootCategory is null only before a category is selected. The first load ignores parentId
        // and requests id -1.
        val parentId: Long = rootCategory?.id ?: -1
        if (firstLoad) {
            compositeSubscription.add(
                Single.zip(
                    goodsInteractor
                        .getSuggestCategories(productHelperModel!!.name, productHelperModel.sellingType),
                    goodsInteractor
                        .getCategories(-1, productHelperModel.sellingType),
                    BiFunction<ArrayList<SuggestCategoryModel>, ArrayList<CategoryModel>, ZipCategoriesAndSuggest> { t1, t2 ->
                        return@BiFunction ZipCategoriesAndSuggest(t1, t2)
                    })
                    .subscribe({ t ->

                        view?.showProgress(false)
                        try {
                            val listSuggestCategoryModel = t.suggestCategories
                            val listCategoryModel = t.categories
                            // Synthetic "All" entry, prepended only when the server list is
                            // non-empty. If it has no children, its id of -1 fails the check in
                            // onCategoryClick, so it cannot be chosen.
                            val allCategories = CategoryModel().apply {
                                id = -1
                                name = App.appContext.getString(R.string.all_category_label)
                            }
                            // The response lists are changed in place, so t.categories and
                            // listCategoryModel are the same list.
                            if (t.categories.size > 0) listCategoryModel.add(0, allCategories)

                            val recommendCategories = SuggestCategoryModel().apply {
                                id = -1
                                name = App.appContext.getString(R.string.recommended_category_label)
                            }
                            if (t.suggestCategories.size > 0) listSuggestCategoryModel.add(0, recommendCategories)

                            mapSuggestCategoryOfLevel[currentCategoryLevel] = listSuggestCategoryModel
                            mapCategoryOfLevel[currentCategoryLevel] = listCategoryModel

                            // Headers are added only to non-empty lists, so both sizes being 0
                            // still means the server returned nothing.
                            if (t.suggestCategories.size == 0 && t.categories.size == 0) {
                                view?.showEmptyView(true)
                            }

                        } catch (e: Exception) {
                            Log.e(TAG, "loadGoodsCategories >>> " + e.message)
                            view?.showProgress(false)
                        }
                        // Runs even after the catch. If the maps were not filled, displayForLevel
                        // only logs.
                        displayForLevel(currentCategoryLevel)
                    }, { t ->
                        view?.showProgress(false)
                        handleError(t)
                    })
            )
        } else {//not first load
            // The level is captured when the request starts. Example: the user drills into level
            // 2, then backs to 1 before the response arrives. The list is cached under 2 and
            // nothing is displayed.
            val level = currentCategoryLevel
            compositeSubscription.add(
                goodsInteractor
                    .getCategories(parentId, productHelperModel!!.sellingType)
                    .subscribe({ list ->
                        view?.showProgress(false)
                        // Child levels have no suggestions. The empty list lets displayForLevel
                        // show them.
                        mapSuggestCategoryOfLevel[level] = ArrayList()
                        mapCategoryOfLevel[level] = list
                        if (level != currentCategoryLevel) return@subscribe

                        if (list.size == 0) {
                            view?.showEmptyView(true)
                        }
                        displayForLevel(currentCategoryLevel)
                    }, { e ->
                        view?.showProgress(false)
                        handleError(e)
                    })
            )
        }
    }


    override fun onCategoryClick(item: CategoryModel) {
        // A category with children becomes the new root one level deeper. A leaf with a
        // non-negative id ends the picker with that choice.
        if (item.hasChildren) {
            // The level is raised before loading, and the response is stored under the level
            // that was current when the load started.
            currentCategoryLevel++
            rootCategory = item
            mapCategoryLevels[currentCategoryLevel] = rootCategory!!
            view?.setTitle(rootCategory!!.name)
            loadGoodsCategories(productHelperModel, false)
        } else {
            if (item.id >= 0)
                choiceFinish(item)
        }
    }

    private fun choiceFinish(c: CategoryModel) {
        view?.finishView(c)
    }

    /**
     * NetworkErrorHandler turns the throwable into the message shown by the view.
     */
    private fun handleError(t: Throwable) {
        val error = NetworkErrorHandler().errorHandler(t)
        view?.showError(error.message)
    }

    /**
     * At the top, the view finishes with null, meaning no choice. Otherwise one level is popped
     * and its cached lists are shown again without a request.
     */
    fun onBackClicked() {
        if (currentCategoryLevel == 0) {
            view?.finishView(null)
        } else {
            currentCategoryLevel--
            rootCategory = mapCategoryLevels[currentCategoryLevel]
            displayForLevel(currentCategoryLevel)
        }
    }

    private fun displayForLevel(level: Int) {
        try {
            // Throws if no lists are cached for the level. The
            // catch below only logs it, and nothing is displayed.
            val list = mapCategoryOfLevel[level]!!
            val listRecommend = mapSuggestCategoryOfLevel[level]!!

            // Marks the entry whose id matches selectedCategory. This runs on every display, so
            // the check state follows later changes to selectedCategory.
            list.forEach {
                it.isChecked = (selectedCategory?.id == it.id)
            }

            view?.showEmptyView(false)
            view?.displayCategoriesAndSuggest(list, listRecommend)

            // Deeper levels are titled with the current root category.
            if (currentCategoryLevel > 0) {
                view?.setTitle(rootCategory?.name)
                return
            }

            PackageHelper().setLang(App.appContext)
            // The top-level title depends on PackageHelper's package type: "site_only" gets the
            // product-category label, and any other value gets the portal label.
            if (PackageHelper().getPackageType == "site_only") {
                view?.setTitle(App.appContext.getString(R.string.category_of_product_label))
            } else {
                view?.setTitle(App.appContext.getString(R.string.category_on_the_portal_label))
            }
        } catch (e: Exception) {
            Log.e(TAG, "displayForLevel >>> " + e.message)
        }
    }


    fun onSearchMenuItemClicked() {
        view?.openSearchCategory()
    }

    /**
     * The ids themselves are not used. A non-null array only triggers a redisplay, which
     * recomputes the checked marks.
     */
    fun onProductSelectedIdsUpdated(productIds: LongArray?) {
        if (productIds == null) return
        displayForLevel(currentCategoryLevel)
    }

    companion object {
        const val TAG = "CategoryListPresenter"
    }
}
