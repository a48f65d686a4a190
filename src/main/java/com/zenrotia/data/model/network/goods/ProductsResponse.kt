/*
 * Holds one page of products together with pagination, a group id and the counts of outdated and
 * soon-to-be-outdated items, as parsed by Gson.
 */
package com.zenrotia.data.model.network.goods

import com.google.gson.annotations.SerializedName
import com.zenrotia.data.model.network.PaginationModel

class ProductsResponse {

    var pagination: PaginationModel = PaginationModel()
    var status: String = ""
    var products: ArrayList<ProductModel> = arrayListOf()

    @SerializedName("group_id")
    var groupId: Int = 0

    @SerializedName("outdated_count")
    var outdatedCount: Int = 0

    /**
     * True only for the exact, case-sensitive status "success"; an empty status gives false.
     */
    val isSuccess: Boolean get() {
        return status.isNotEmpty() && status == "success"
    }

    @SerializedName("will_be_outdated_count")
    var willBeOutdatedCount: Int = 0
}
