/*
 * Callbacks a waybill screen implements for progress, missing network and error messages.
 */
package com.zenrotia.ui.orders.delivery.novaposhta

interface NovaPoshtaView {
    fun showProgress()
    fun hideProgress()
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
}
