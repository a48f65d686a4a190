/*
 * Callbacks the presenter uses to drive the warehouse screen: showing lists, toggling progress
 * indicators, and reporting errors or a missing connection.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel

interface WarehouseNPView {
    fun showDeliveryWarehouses(data: ArrayList<WarehousesItemModel>)
    fun showProgressBar()
    fun hideProgressBar()
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()
}
