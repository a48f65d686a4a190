/*
 * Holds the list of order statuses with pagination data. The company, count and status fields are
 * private, and status is read only through isSuccess.
 */
package com.zenrotia.data.model.network.orders

import com.zenrotia.data.model.network.PaginationModel

class OrdersStatusesResponse {

    private var company_id: Int = 0
    private var status: String? = ""
    private var num_orders: Int = 0
    private var company_name: String? = ""
    var pagination: PaginationModel = PaginationModel()
    var statuses: ArrayList<StatusOrderModel> = ArrayList()

    val isSuccess: Boolean get() {
        return !status.isNullOrEmpty() && status == "success"
    }
}
