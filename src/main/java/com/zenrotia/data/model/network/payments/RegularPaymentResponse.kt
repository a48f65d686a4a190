package com.zenrotia.data.model.network.payments

class RegularPaymentResponse {

    var status: String? = ""
    var result: RepeatingPaymentModel? = null

    /**
     * Success requires status exactly "success"; null or empty fails.
     */
    fun isSuccess() = !status.isNullOrEmpty() && status == "success"
}
