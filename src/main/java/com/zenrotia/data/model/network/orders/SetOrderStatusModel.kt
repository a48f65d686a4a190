/*
 * Requests one status for several orders at once, optionally with a cancellation reason code and
 * text.
 */
package com.zenrotia.data.model.network.orders

import com.zenrotia.utils.helpers.ObjectHelper

class SetOrderStatusModel(
        val order_ids: ArrayList<Long>,
        val status: Int,
        val type: String)
    : ObjectHelper() {

    /**
     * Keeps -1, with null text, when the three-argument constructor is used.
     */
    var cancellation_reason: Int = -1
    var cancellation_reason_text: String? = null

    /**
     * Runs the primary constructor first, then stores cancellation_text as
     * cancellation_reason_text.
     */
    constructor(order_ids: ArrayList<Long>, status: Int, type: String, cancellation_reason: Int, cancellation_text: String?)
            : this(order_ids, status, type) {
        this.cancellation_reason = cancellation_reason
        this.cancellation_reason_text = cancellation_text
    }
}
