/*
 * Callbacks the presenter drives: the whole list when it binds, then single-position add and
 * remove updates.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel

import java.util.ArrayList

interface DimensionsNPView {
    fun onItemAdded(position: Int)
    fun onItemRemoved(position: Int)
    fun onWholesaleItemsUpdated()
    fun showDimensions(items: ArrayList<BoxItemModel>?)
}
