/*
 * Declares what the regular payment screen asks of its presenter: loading, removing and error
 * handling.
 */
package com.zenrotia.ui.payments.regularpayment

import com.zenrotia.data.model.network.payments.RegularPaymentRequest

interface IRegularPaymentPresenter {

    fun getRegularPayment()
    fun removeRegularPayment(regularPaymentRequest: RegularPaymentRequest)
    fun handleError(throwable: Throwable)
}
