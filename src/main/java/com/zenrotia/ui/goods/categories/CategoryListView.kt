/*
 * Callbacks the presenter uses to run the category screen and to close it with a category or with
 * null.
 */
package com.zenrotia.ui.goods.categories

import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel

interface CategoryListView {
    fun showProgress(show: Boolean)
    fun showError(message: String?)
    fun displayCategoriesAndSuggest(list: ArrayList<CategoryModel>, listSuggest: ArrayList<SuggestCategoryModel>)
    fun setTitle(toString: String?)
    /**
     * Null means the screen closed without a choice, which onBackClicked sends at the top level.
     */
    fun finishView(category: CategoryModel?)
    fun clickCategory(category: CategoryModel)
    fun clickSuggestCategory(suggestCategory: SuggestCategoryModel)
    fun showEmptyView(isVisible: Boolean)
    fun openSearchCategory()
}
