/*
 * Wraps a company opinions result with a status flag, which isSuccess returns unchanged.
 */
package com.zenrotia.data.model.network.opinions

class CompanyOpinionsResponse {
    var status = true

    var result: CompanyOpinionsResult = CompanyOpinionsResult()

    val isSuccess: Boolean get() = status
}
