/*
 * Reports the outcome of a client edit and carries the returned client_id.
 */
package com.zenrotia.data.model.network.clients

class EditClientResponse {

    private var status: String = ""
    var client_id: Int = 0

    /**
     * True only when status is exactly "success", so the default empty status gives false.
     */
    val isSuccess: Boolean get() = status == "success"
}
