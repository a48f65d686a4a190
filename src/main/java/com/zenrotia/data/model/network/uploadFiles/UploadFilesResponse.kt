/*
 * Holds an upload result: a nullable success flag and returned image models.
 */
package com.zenrotia.data.model.network.uploadFiles

import com.zenrotia.data.model.network.goods.ImageModel

class UploadFilesResponse {
    var success: Boolean? = null
    var result: ArrayList<ImageModel> = ArrayList()
}
