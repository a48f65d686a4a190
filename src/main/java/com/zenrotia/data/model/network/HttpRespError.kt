/*
 * Every field starts null and stays null for any part the body lacks, so each one needs a check
 * before use.
 */
package com.zenrotia.data.model.network

import com.zenrotia.data.model.network.orders.SaveFormErrorsModel

/**
 * Error body of a 400 or 403 answer: a single error or reason text, a list of errors, and the
 * errors of a form's fields.
 */
class HttpRespError {
    var error: String? = null
    var reason: String? = null
    var errors: ArrayList<String>? = null
    var form_errors: SaveFormErrorsModel? = null
}
