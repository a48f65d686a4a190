/*
 * Refund reply with untyped errors and result, plus an optional reason and success flag.
 */
package com.zenrotia.ui.payWay.models

class RalteNiaRefundResponse {
    val errors: Any? = null
    val reason: String? = null
    val success: Boolean? = null
    val result: Any? = null
}
