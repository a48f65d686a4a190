/*
 * Reply to a discount request, carrying the discount and three lists of total strings, each empty
 * unless filled.
 */
package com.zenrotia.data.model.network.orders

class SetDiscountResponse {
    var status: String? = null
    var error: String? = null
    var discount: String? = null
    var discounted_price_totals: ArrayList<String> = arrayListOf()
    var price_totals_with_modifiers: ArrayList<String> = arrayListOf()
    var total_with_applied_special_offer: ArrayList<String> = arrayListOf()

    /**
     * A null status or any other text gives false.
     */
    val isSuccess: Boolean get() {
        return status == "success"
    }
}
