/*
 * Contract for loading one message's details by id, updating its status, posting a reply, and
 * turning a failure into feedback for the view.
 */
package com.zenrotia.ui.messages.details

import com.zenrotia.data.model.network.messages.request.SetMessageReplyModel
import com.zenrotia.data.model.network.messages.request.SetMessageStatusModel

interface IMessagePresenter {
    fun loadMessage(id: Long)
    fun setStatusOfMessage(setMessageStatusModel: SetMessageStatusModel)
    fun setReplyOfMessage(setMessageReplyModel: SetMessageReplyModel)
    fun handleError(throwable: Throwable)
}
