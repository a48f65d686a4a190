/*
 * Wraps product opinion results; isSuccess simply returns the status flag.
 */
package com.zenrotia.data.model.network.opinions

class ProductOpinionsResponse {
    var status: Boolean = true
    var result: ProductOpinionsResult = ProductOpinionsResult()

    val isSuccess: Boolean get() = status
}
