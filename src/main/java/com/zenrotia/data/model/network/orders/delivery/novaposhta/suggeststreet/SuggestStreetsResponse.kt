/*
 * Envelope for street suggestions; status is private, so callers learn the outcome only through
 * isSuccess, which is true only for "success".
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet

import java.util.ArrayList
import java.util.HashMap

class SuggestStreetsResponse {
    private var status: String? = ""
    var error_code: Int? = 0
    var message: String? = ""
    var errors: HashMap<String, ArrayList<String>>? = null
    var data: StreetsModel? = null

    val isSuccess: Boolean get() {
        return !status.isNullOrEmpty() && status == "success"
    }
}
