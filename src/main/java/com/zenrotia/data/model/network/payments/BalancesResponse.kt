/*
 * Response wrapper for a list of balances; isSuccess is false for a null, empty or any other
 * status.
 */
package com.zenrotia.data.model.network.payments

import java.util.ArrayList

class BalancesResponse {

    var status: String? = ""
    var result: ArrayList<BalanceModel>? = arrayListOf()

    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
