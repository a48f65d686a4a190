/*
 * Callbacks that SearchCategoryPresenter uses to drive the category search screen, implemented by
 * SearchCategoryActivity.
 */
package com.zenrotia.ui.goods.categories.search

import com.zenrotia.data.model.network.goods.CategoryModel

interface SearchCategoryView {
    fun onCategoryItemUpdated(position: Int)
    /**
     * SearchCategoryActivity implements this as a no-op.
     */
    fun setSelectedPositionsCount(count: Int)
    fun showProgress(show: Boolean)
    fun showEmptyView(show: Boolean)
    fun showNothingFoundView(show: Boolean)
    fun clearList()
    fun showSearchResults(list: ArrayList<CategoryModel>)
    fun setResultAndComplete(item: CategoryModel)
    fun showError(message: String)
    fun startProductDetails(productId: Long)
}
