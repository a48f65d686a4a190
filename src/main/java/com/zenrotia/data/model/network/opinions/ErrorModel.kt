/*
 * Holds a single message, unlike the field map of the network ErrorModel.
 */
package com.zenrotia.data.model.network.opinions

class ErrorModel {
    var message: String? = null
}
