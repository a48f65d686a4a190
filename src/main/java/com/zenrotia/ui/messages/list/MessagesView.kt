/*
 * Callbacks the presenter uses to update the message list screen: progress, bottom loader, errors,
 * network loss and new pages.
 */
package com.zenrotia.ui.messages.list

import com.zenrotia.data.model.network.messages.MessageModel
import java.util.ArrayList

interface MessagesView {

    fun noNetwork()
    fun showError(text: String)
    fun showError(resId: Int)
    fun showProgress()
    fun hideProgress()
    fun showBottomLoad()
    fun hideBottomLoad()
    fun showMessages(messages: ArrayList<MessageModel>?, reset: Boolean = true)
}
