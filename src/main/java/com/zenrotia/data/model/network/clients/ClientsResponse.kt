/*
 * Holds one page of clients together with its pagination data and a status string.
 */
package com.zenrotia.data.model.network.clients

import com.zenrotia.data.model.network.PaginationModel

class ClientsResponse {

    private val status: String? = ""
    var pagination = PaginationModel()
    var clients = arrayListOf<ClientModel>()

    /**
     * True only when status equals "success"; a null or empty status gives false.
     */
    val isSuccess: Boolean get() = !status.isNullOrEmpty() && status == "success"
}
