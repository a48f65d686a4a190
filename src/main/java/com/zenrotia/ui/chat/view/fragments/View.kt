/*
 * Declares the two error callbacks shared by chat screens; one of them also takes a delivery error
 * type.
 */
package com.zenrotia.ui.chat.view.fragments

import com.zenrotia.ui.chat.presenter.vo.MessageItem

interface View {
    fun showError(error: String, type: MessageItem.ErrorDeliveryType)
    fun showError(error: String)
}
