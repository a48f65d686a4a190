/*
 * Declares the callbacks a chat-list screen implements so that a presenter can push it chat items,
 * single-item refreshes, the empty state, the attention banner, the swipe-to-refresh indicator and
 * the online status; errors arrive through the inherited showError methods.
 */
package com.zenrotia.ui.chat.view.fragments

import com.zenrotia.ui.chat.presenter.vo.ChatItem

import evo.besida.model.LatticeOnlineStatus

interface ChatListView : View {
    fun showChatList(vo: ArrayList<ChatItem>)
    fun refreshItemOfList(roomModel: ChatItem)
    fun goToPush(name: String, mySelfId: String?, last_read_counter: Int)
    fun startChatFragment(vo:ChatItem)
    fun showEmptyList()
    fun getSubscribe()
    fun showChatAttention()
    fun hideChatAttention()
    fun sendBlockChatAnalytic(chatItem: ChatItem)
    fun refresh()
    fun showSwipeToRefresh()
    fun hideSwipeToRefresh()
    fun refreshTimeInList()
    fun setOnlineStatus(latticeOnlineStatus: LatticeOnlineStatus)
}
