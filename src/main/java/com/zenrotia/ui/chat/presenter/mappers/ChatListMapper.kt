/*
 * Provides a callable that takes a list of RoomModel values and returns a list of ChatItem values;
 * it is constructed with a user id string.
 */
package com.zenrotia.ui.chat.presenter.mappers

import com.zenrotia.ui.chat.presenter.vo.ChatItem
import evo.besida.model.RoomModel

class ChatListMapper(private val userId: String) : Function1<List<RoomModel>, List<ChatItem>> {
  override fun invoke(chatModels: List<RoomModel>): List<ChatItem> {
    val chatItems = ArrayList<ChatItem>()

    return chatItems
  }
}
