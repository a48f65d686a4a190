/*
 * Callbacks the search presenter drives: progress, list and empty-state toggles, row refresh,
 * selection count, rejected items, the final id result and product details.
 */
package com.zenrotia.ui.goods.search

import com.zenrotia.data.model.network.goods.ProductModel

interface SearchGoodsView {
    fun showError(message: String)
    fun showProgress(showing: Boolean)
    fun clearList()
    fun showSearchResults(list: ArrayList<ProductModel>,reset: Boolean)
    fun showEmptyView(showing: Boolean)
    fun showNothingFoundView(showing: Boolean)
    fun setSelectedPositionsCount(count: Int)
    fun onProductItemUpdated(position: Int)
    fun notAddProduct(item: ProductModel)
    fun setResultAndComplete(ids: LongArray)
    fun startProductDetails(productId: Long)
}
