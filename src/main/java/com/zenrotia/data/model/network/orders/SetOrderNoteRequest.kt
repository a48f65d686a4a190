/*
 * Note text for one order; both fields start as null.
 */
package com.zenrotia.data.model.network.orders

class SetOrderNoteRequest {
    var text: String? = null
    var order_id: Long? = null
}
