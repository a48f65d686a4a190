/*
 * Screen callbacks the presenter drives: progress, network and error reporting, and delivery of
 * the loaded reasons.
 */
package com.zenrotia.ui.orders.info.cancellation

import com.zenrotia.data.model.network.orders.CancellationReasonModel

interface OrderCancellationReasonView {
    fun noNetwork()
    fun showError(resId: Int)
    fun showError(text: String)
    fun showProgress()
    fun hideProgress()

    fun onCancellationReasons(list : ArrayList<CancellationReasonModel>)

}
