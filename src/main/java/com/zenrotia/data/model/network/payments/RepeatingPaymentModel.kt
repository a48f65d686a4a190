/*
 * Wraps one RepeatingPaymentDetailsModel under repeating_payment; it is null when the body lacks
 * it.
 */
package com.zenrotia.data.model.network.payments

class RepeatingPaymentModel {
    var repeating_payment: RepeatingPaymentDetailsModel? = null
}
