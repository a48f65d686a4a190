/*
 * Request body; rating is an Int here, unlike the Float in OpinionModel.
 */
package com.zenrotia.data.model.network.clients

/**
 * A company's opinion about client id, rated 1 to 5.
 */
class SendOpinionRequest {
    var id: Long = 0
    var comment: String? = ""
    var anonymous = false
    var rating: Int = 0
}
