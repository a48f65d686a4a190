/*
 * Holds a server reply with messages, their statuses and pagination, and isSuccess reads its
 * status.
 */
package com.zenrotia.data.model.network.messages

import com.zenrotia.data.model.network.PaginationModel

class MessagesResult {

    /**
     * True only when status is exactly "success"; null or empty gives false.
     */
    val isSuccess: Boolean get() {
        return  !status.isNullOrEmpty() && status.equals("success")
    }

    var status : String? = null
    var company_id = 0
    var num_messages = 0
    var messages : ArrayList<MessageModel>? = null
    var statuses : ArrayList<MessageStatusModel>? = null
    var pagination = PaginationModel()

}
