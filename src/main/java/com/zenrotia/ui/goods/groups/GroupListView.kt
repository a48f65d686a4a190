/*
 * Operations a groups screen implements so it can be driven from outside: showing lists, titles,
 * progress, errors and the empty state, marking a checked group, opening search and closing with a
 * result.
 */
package com.zenrotia.ui.goods.groups

import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel

interface GroupListView {

    fun displayGroups(groups: ArrayList<GroupModel>)

    fun showProgress(show: Boolean)

    fun showError(message: String)

    fun openSearchGroup()

    fun openSearchGroupsAndSelect(ids: LongArray)

    fun openGroup(product: ProductModel)

    fun setSelectedPositionsCount(count: Int)

    fun setTitle(value: String?)

    fun setResultAndComplete(ids: LongArray)

    fun finishView(selectedGroupModel: GroupModel?)

    fun showEmptyView(show: Boolean)

    fun onGroupItemUpdated(position: Int)

    fun checkGroup(group: GroupModel)
}
