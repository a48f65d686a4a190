/*
 * Request body carrying a message id and a required integer status.
 */
package com.zenrotia.data.model.network.messages.request

class SetMessageStatusModel(val message_id: Long, val status: Int)
