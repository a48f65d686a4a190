/*
 * Carries an error and a reason, plus a map of errors that starts empty rather than null.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

class ErrorResponseNPModel (
    var error: String? = null,
    var reason: String? = null,
    var errors: HashMap<String, Any>? = HashMap())
