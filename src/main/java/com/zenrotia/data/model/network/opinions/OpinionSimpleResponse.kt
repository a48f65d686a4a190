/*
 * Minimal response with a status flag, which isSuccess mirrors, and a list of error strings.
 */
package com.zenrotia.data.model.network.opinions

class OpinionSimpleResponse {
    var status = true

    var errors: ArrayList<String> = arrayListOf()

    val isSuccess: Boolean get() = status
}
