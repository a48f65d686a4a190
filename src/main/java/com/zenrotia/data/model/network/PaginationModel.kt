/*
 * @SerializedName maps current_page and last_page; both default to 1, so a missing block reads as
 * page 1 of 1.
 */
package com.zenrotia.data.model.network

import com.google.gson.annotations.SerializedName

/**
 * The page a list answer holds and the last page there is.
 */
class PaginationModel {
    @SerializedName("current_page")
    var currentPage: Int = 1
    @SerializedName("last_page")
    var lastPage: Int = 1
}
