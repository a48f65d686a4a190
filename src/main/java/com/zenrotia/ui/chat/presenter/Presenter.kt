/*
 * Contract for chat presenters: blocking a chat item, plus lifecycle and service shutdown calls.
 */
package com.zenrotia.ui.chat.presenter

import com.zenrotia.ui.chat.presenter.vo.ChatItem

interface Presenter {

  fun clickBlockChat(chatItem: ChatItem)

  fun onStop()
  fun stopService()
  fun onDestroy()
}
