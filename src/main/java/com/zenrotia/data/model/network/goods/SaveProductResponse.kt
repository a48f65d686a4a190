/*
 * Reports the outcome of saving a product: status, product id, error text, per-field form errors
 * and result URLs.
 */
package com.zenrotia.data.model.network.goods

import com.google.gson.annotations.SerializedName

class SaveProductResponse {
    var error: String = ""
    var reason: String = ""
    /**
     * Stays null unless the response supplies it.
     */
    var form_errors: HashMap<String, ArrayList<String>>? = null

    @SerializedName("portal_url")
    var portalUrl: String? = null


    @SerializedName("site_url")
    var siteUrl: String? = null


    var status: String = ""

    var product_id: Long = 0

    val isSuccess: Boolean get() {
        return status.isNotEmpty() && status == "success"
    }
}
