/*
 * Contract for loading the cancellation reasons and handling any failure.
 */
package com.zenrotia.ui.orders.info.cancellation

interface IOrderCancellationReasonPresenter {
    fun getCancellationReasons()

    fun handleError(throwable: Throwable)
}
