/*
 * Request for a cart discount; every field stays null until set.
 */
package com.zenrotia.data.model.network.orders

class SetDiscountRequest {
    var cart_id: Long? = null
    var discount: String? = null
    var type: String? = null
}
