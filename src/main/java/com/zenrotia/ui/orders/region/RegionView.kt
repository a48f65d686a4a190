/*
 * Callbacks the region presenter uses to drive the screen: region lists, progress indicators,
 * error messages and the no-network notice.
 */
package com.zenrotia.ui.orders.region

import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel

interface RegionView {
    fun showDeliveryRegions(data: ArrayList<DeliveryRegionModel>)
    fun showProgressBar()
    fun hideProgressBar()
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()
}
