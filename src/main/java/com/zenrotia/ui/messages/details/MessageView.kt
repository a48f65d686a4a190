/*
 * Callbacks the presenter drives: progress toggling, network and error feedback, and delivery of
 * loaded details or of status and reply results.
 */
package com.zenrotia.ui.messages.details

import com.zenrotia.data.model.network.messages.MessageDetailsModel
import com.zenrotia.data.model.network.messages.response.GetMessageStatusModel

interface MessageView {
    fun noNetwork()
    fun hideProgress()
    fun showProgress()
    fun showError(resId: Int)
    fun showError(text: String)
    fun onMessage(data: MessageDetailsModel)
    fun onSendMessage(data: GetMessageStatusModel?)
    fun onStatus(data: GetMessageStatusModel?)
}
