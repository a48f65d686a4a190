/*
 * Response wrapper for an invoice result; isSuccess requires status exactly "success".
 */
package com.zenrotia.data.model.network.payments

class InvoicesResponse {

    var status: String? = ""
    var result: InvoicesResultModel? = null

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
