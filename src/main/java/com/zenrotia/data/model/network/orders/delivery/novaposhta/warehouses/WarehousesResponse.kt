/*
 * Envelope for a flat warehouse list; the payload sits in data, and isSuccess is true only when
 * status is "success".
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.warehouses

import java.util.ArrayList
import java.util.HashMap

class WarehousesResponse {
    private var status: String? = ""
    var error_code: Int? = 0
    var message: String? = ""
    var errors: HashMap<String, ArrayList<String>>? = null
    var data: WarehousesModel? = null

    val isSuccess: Boolean get() {
        return !status.isNullOrEmpty() && status == "success"
    }
}
