/*
 * Wraps one opinion and its comments with a status flag, which isSuccess mirrors.
 */
package com.zenrotia.data.model.network.opinions

class ProductOpinionResponse {
    var status = true

    var result: ProductOpinionResult = ProductOpinionResult()

    val isSuccess: Boolean get() = status
}
