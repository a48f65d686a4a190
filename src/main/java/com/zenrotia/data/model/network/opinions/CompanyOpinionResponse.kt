/*
 * Wraps one opinion result with a status flag that isSuccess returns unchanged.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionResponse {
    var status = true
    var result = CompanyOpinionResult()

    val isSuccess: Boolean get() {
        return status
    }
}
