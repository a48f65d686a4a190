/*
 * Clickable span drawn underlined in the red_chat colour. Its tap either sends the message or, for
 * a failed delivery, returns the text to the editor and removes the item.
 */
package com.zenrotia.ui.chat.view.adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.ui.chat.presenter.ChatPresenter
import com.zenrotia.ui.chat.presenter.vo.MessageItem

class ChatAdapterVHCompanyTermsSpan(private val messageItem: MessageItem, private val presenter: ChatPresenter?) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The NoN value sends the message, and any other delivery error takes the edit-and-remove
        // path. A null presenter turns either path into a no-op.
        if (messageItem.typeDeliveryError == MessageItem.ErrorDeliveryType.NoN) {
            presenter?.sendMessage(messageItem)
        } else {
            // Failed message: put its text back into the editor and drop it from the list
            presenter?.editMessage(messageItem.body)
            presenter?.removeItem(messageItem)
        }
    }
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // These settings replace the link defaults that super applies. The colour comes from the
        // application context, not the widget's.
        ds.isUnderlineText = true
        ds.color = ContextCompat.getColor(App.appContext, R.color.red_chat)
    }
}
