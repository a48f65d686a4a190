/*
 * Request body for a reply: the target message id and optional reply text.
 */
package com.zenrotia.data.model.network.messages.request

class SetMessageReplyModel(
        val message_id: Long = 0,
        val message: String? = null
)
