/*
 * Wraps a translation result; isSuccess is true only when status is exactly "success".
 */
package com.zenrotia.data.model.network.goods

class ProductTranslateResponse {
    var translation: ProductTranslationModel? = null
    var status: String = ""

    val isSuccess: Boolean get() {
        return status.isNotEmpty() && status == "success"
    }
}
