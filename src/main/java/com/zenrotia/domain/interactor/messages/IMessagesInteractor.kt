/*
 * Declares the message operations: a paged list read with a reset flag and a filter map whose
 * values may be null, a detail read by id, and two writes that set a status or post a reply. Each
 * returns an RxJava Single.
 */
package com.zenrotia.domain.interactor.messages

import com.zenrotia.data.model.network.messages.MessageDetailsModel
import com.zenrotia.data.model.network.messages.MessagesPaginationModel
import com.zenrotia.data.model.network.messages.request.SetMessageReplyModel
import com.zenrotia.data.model.network.messages.request.SetMessageStatusModel
import com.zenrotia.data.model.network.messages.response.GetMessageStatusModel

import io.reactivex.Single

interface IMessagesInteractor {
    fun getMessages(
        reset: Boolean,
        filters: HashMap<String, Any?>
    ): Single<MessagesPaginationModel>
    fun getMessageDetails(id: Long): Single<MessageDetailsModel>
    fun setMessageStatus(messageStatusModel: SetMessageStatusModel): Single<GetMessageStatusModel>
    fun setMessageReply(messageReplyModel: SetMessageReplyModel): Single<GetMessageStatusModel>
}
