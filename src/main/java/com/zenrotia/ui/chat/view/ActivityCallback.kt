/*
 * Declares the navigation actions a chat screen's host activity must carry out: opening a chat,
 * product details, a new or existing order, a product action menu, or a chat reached from a push.
 */
package com.zenrotia.ui.chat.view

import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.ui.chat.presenter.vo.MessageItem

public interface ActivityCallback {
    public fun startChatFragment(chatItem: ChatItem, latticeOnlineStatuses: String)

    public fun openGoodsAddEditActivity(messageItem: MessageItem)

    public fun createOrderActivity(messageItem: MessageItem, buyerClientId: Long)

    public fun showMore(messageItem: MessageItem, buyerClientId: Long)

    public fun goToPush(name: String?, mySelfId: String?, last_read_counter: Int)

    public fun openOrderActivity(order_id: Int)
}
