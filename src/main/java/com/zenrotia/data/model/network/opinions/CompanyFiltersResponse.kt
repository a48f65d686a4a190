/*
 * Wraps the filter result; success just mirrors status, which defaults to true.
 */
package com.zenrotia.data.model.network.opinions

class CompanyFiltersResponse {
    var status: Boolean = true
    var result: CompanyFiltersResult = CompanyFiltersResult()

    val isSuccess: Boolean get() = status
}
