package com.zenrotia.ui.chat.presenter.mappers

import com.zenrotia.ui.chat.presenter.vo.ChatItem

class ChatListComparator : Comparator<ChatItem> {
  /**
   * Sorts by realtime, descending: the larger realtime comes first, a room with none last.
   */
  override fun compare(lhs: ChatItem, rhs: ChatItem): Int = compareValues(rhs.realtime, lhs.realtime)
}
