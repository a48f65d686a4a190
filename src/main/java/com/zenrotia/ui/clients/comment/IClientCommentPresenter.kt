/*
 * Declares the comment-saving action that the client comment screen calls.
 */
package com.zenrotia.ui.clients.comment

import com.zenrotia.data.model.network.clients.ClientInfoModel

interface IClientCommentPresenter {

    fun saveComment(clientModel: ClientInfoModel, text: String)

}
