/*
 * Screen contract the group search presenter drives: progress, empty and nothing-found toggles,
 * list replacement or clearing, error text and finishing with the picked group.
 */
package com.zenrotia.ui.goods.groups.search

import com.zenrotia.data.model.network.goods.GroupModel

interface SearchGroupView {
    fun showError(message: String)
    fun showProgress(show: Boolean)
    fun showEmptyView(show: Boolean)
    fun showNothingFoundView(show: Boolean)
    fun setSelectedPositionsCount(count: Int)
    fun onGroupItemUpdated(position: Int)
    fun showSearchResults(list: java.util.ArrayList<GroupModel>)
    fun setResultAndComplete(item: GroupModel)
    fun clearList()
    fun startProductDetails(productId: Long)
}
