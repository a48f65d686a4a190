/*
 * Response wrapper for one balance set; isSuccess holds only when status is exactly "success".
 */
package com.zenrotia.data.model.network.payments

class BalancesQuarodexResponse {

    var status: String? = ""
    var result: BalanceQuarodexModel? = null

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
