/*
 * Callbacks a screen implements so a suggester presenter can show progress, errors, offline state
 * and rows.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

interface DynamicDeliverySuggesterView {
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showProgressBar()
    fun hideProgressBar()
    fun showError(resId: Int)
    fun showError(text: String?)
    fun noNetwork()
    fun showData(data: ArrayList<HashMap<String, Any>>)
}
