/*
 * The goods list screen drives its presenter through these calls, covering group loading, moving
 * between catalogue levels, search, adding positions and the selected product ids. mergeLists
 * returns a function that joins a groups response and a product list into one ZipGroupsAndProducts
 * result.
 */
package com.zenrotia.ui.goods

import com.zenrotia.data.model.network.goods.GroupsResponse
import com.zenrotia.data.model.network.goods.ProductModel

interface IGoodsListPresenter {
    fun loadGoodsGroups()
    fun loadGoodsGroups(isFirstLoad: Boolean)
    fun mergeLists(): (t1: GroupsResponse, t2: ArrayList<ProductModel>) -> GoodsListPresenter.Companion.ZipGroupsAndProducts
    fun handleError(throwable: Throwable)
    fun onBackClicked()
    fun displayForLevel(level: Int, isFirstLoad: Boolean)
    fun onSearchMenuItemClicked()
    fun onButtonAddPositionsClick()
    fun onProductSelectedIdsUpdated(ids: LongArray?)
}
