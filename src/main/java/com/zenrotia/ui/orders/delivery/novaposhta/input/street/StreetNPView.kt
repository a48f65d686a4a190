/*
 * Callbacks the presenter uses to show street results, progress and errors; StreetNPActivity
 * implements them.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel

interface StreetNPView {
    fun showDeliveryStreets(data: ArrayList<StreetModel>?)
    fun showProgressBar()
    fun hideProgressBar()
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showError(resId: Int)
    fun showError(text: String)
    fun noNetwork()
}
