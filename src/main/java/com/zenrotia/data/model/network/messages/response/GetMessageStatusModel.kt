/*
 * Response holding a status word and an optional error text.
 */
package com.zenrotia.data.model.network.messages.response

class GetMessageStatusModel(
    var status: String? = null,
    var error: String? = null
) {

    /**
     * True only when status is exactly "success"; null or any other text means failure.
     */
    val isSuccess: Boolean get() {
        return !status.isNullOrEmpty() && status == "success";
    }

}
