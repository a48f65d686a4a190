/*
 * Wraps the filter-set result with a status flag, which isSuccess returns unchanged.
 */
package com.zenrotia.data.model.network.opinions

class ProductFiltersResponse {
    var status = true

    var result: ProductFiltersResult = ProductFiltersResult()

    val isSuccess: Boolean get() = status
}
