/*
 * The screen contract that GoodsListPresenter drives: progress, errors and empty state, a level's
 * lists, opening groups, products and search, and the selection count and result.
 */
package com.zenrotia.ui.goods

import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel

interface GoodsListView {

    fun showProgress(show: Boolean)

    fun showError(message: String)

    fun noNetwork()

    /**
     * Either list may be null when nothing is cached for the level.
     */
    fun displayCategoriesAndProducts(groups: ArrayList<GroupModel>?, products: ArrayList<ProductModel>?, firstLoad: Boolean)

    fun openGroup(group: GroupModel)

    fun openProduct(product: ProductModel)

    fun setTitle(value: String?)

    fun finishView()

    fun openSearchProducts()

    fun openSearchProductsAndSelect(ids: LongArray)

    fun setSelectedPositionsCount(count: Int)

    fun setResultAndComplete(ids: LongArray)

    fun notAddProduct(item: ProductModel)

    fun showEmptyView(show: Boolean)

    fun onProductItemUpdated(position: Int)

}
