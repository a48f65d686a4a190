package com.zenrotia.data.model.network.goods

class ProductResponse {
    var status = ""
    var product : ProductModel? = null
    /**
     * True only for the exact string "success". The default empty status gives false.
     */
    fun isSuccess() : Boolean {
        return status.isNotEmpty() && status == "success"
    }
}
