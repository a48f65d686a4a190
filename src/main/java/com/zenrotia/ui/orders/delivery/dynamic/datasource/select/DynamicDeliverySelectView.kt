/*
 * The contract the presenter drives: progress indicators, the rows to list, and error or
 * no-network states.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

interface DynamicDeliverySelectView {
  fun showProgressBar()

  fun hideProgressBar()

  fun showProgressDialog()

  fun hideProgressDialog()

  fun showData(data: ArrayList<HashMap<String, Any>>?)

  fun showEmptySearch(isEmpty: Boolean)

  fun showError(resId: Int)

  fun showError(text: String)

  fun noNetwork()
}
