/*
 * Envelope for grouped warehouses; isSuccess is true only when the private status equals
 * "success", so null or any other value counts as failure.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses

import java.util.ArrayList
import java.util.HashMap

class WarehousesAllResponse {
    private var status: String? = ""
    var error_code: Int? = 0
    var message: String? = ""
    var errors: HashMap<String, ArrayList<String>>? = null
    var data: WarehousesAllModel? = null

    val isSuccess: Boolean get() {
        return !status.isNullOrEmpty() && status == "success"
    }
}
