/*
 * Underlined red clickable span whose tap always asks the presenter to send the given message,
 * whatever its delivery state.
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

class ChatAdapterVHFileCompanyTermsSpan(private val presenter: ChatPresenter?, private val messageItem: MessageItem) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A null presenter makes the tap do nothing.
        presenter?.sendMessage(messageItem)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Styling matches ChatAdapterVHCompanyTermsSpan: underline and red_chat from
        // App.appContext replace the defaults that super sets.
        ds.isUnderlineText = true
        ds.color = ContextCompat.getColor(App.appContext, R.color.red_chat)
    }
}
