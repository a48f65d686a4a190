/*
 * Holds a data-source reply of named item-map lists; isSuccess is true only when status equals
 * "success".
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.models

import java.util.ArrayList
import java.util.HashMap

class DataResponse {
    var data: HashMap<String, ArrayList<HashMap<String, Any>>>? = null
    private var status: String? = ""
    var error: String? = ""
    var reason: String? = ""

    fun isSuccess(): Boolean {
        return !status.isNullOrEmpty() && status == "success"
    }
}
