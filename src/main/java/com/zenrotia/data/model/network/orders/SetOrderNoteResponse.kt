/*
 * A null or different status makes isSuccess false; error starts null.
 */
package com.zenrotia.data.model.network.orders

class SetOrderNoteResponse {
    var status: String? = ""
    var error: String? = null

    val isSuccess: Boolean get() = status == "success"
}
