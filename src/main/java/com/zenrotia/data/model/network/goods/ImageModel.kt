/*
 * Gson maps thumbnail_url to thumbnailUrl; url and thumbnailUrl are nullable strings.
 */
package com.zenrotia.data.model.network.goods

import com.google.gson.annotations.SerializedName

class ImageModel {
    var id: Long = 0
    var url: String? = ""
    @SerializedName("thumbnail_url")
    var thumbnailUrl: String? = ""
}
