/*
 * Response wrapping one RepeatingPaymentModel; isSuccess needs status exactly "success".
 */
package com.zenrotia.data.model.network.payments

class RegularPaymentResponse {

    var status: String? = ""
    var result: RepeatingPaymentModel? = null

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
