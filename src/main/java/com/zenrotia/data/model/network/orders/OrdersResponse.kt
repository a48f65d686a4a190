/*
 * Holds a company's orders with their count, pagination data and filter sets.
 */
package com.zenrotia.data.model.network.orders

import com.zenrotia.data.model.network.PaginationModel

class OrdersResponse {

    var company_id: Int = 0
    var status: String = ""
    var num_orders: Int = 0
    var company_name: String = ""
    var pagination: PaginationModel = PaginationModel()
    var orders: ArrayList<OrderModel> = ArrayList()
    var filters: ArrayList<FilterSetModel> = ArrayList()

    /**
     * Any status other than exactly "success", including empty, yields false.
     */
    val isSuccess: Boolean get() {
        return !status.isNullOrEmpty() && status == "success"
    }
}
