/*
 * Declares the callbacks a single chat screen implements so that a presenter can drive it: loading
 * and paging messages, adding, editing, updating and removing items, ban and typing events,
 * galleries, orders and refresh state. Errors come in through the inherited showError methods.
 */
package com.zenrotia.ui.chat.view.fragments

import com.zenrotia.ui.chat.presenter.vo.MessageItem
import com.zenrotia.ui.gallery.Attachments

import evo.besida.model.DefaultMessageModel
import evo.besida.model.LastReadMessageModel
import evo.besida.model.LatticeOnlineStatus

interface ChatView : View {
    /**
     * lastReadMessages is nullable, so an implementation must cope with having no read markers at
     * all.
     */
    fun showMessageList(vo: ArrayList<MessageItem>, isFirstMessageFromCustomer: Boolean, lastReadMessages: ArrayList<LastReadMessageModel>?)
    fun addMessage(messageItem: MessageItem, roomIdent: String?, isLocal: Boolean)
    fun editMessage(body: String)
    fun checkBlock(blockedChat: Int?)
    /**
     * Older messages are passed in as a batch; like showMessageList, this may also receive a null
     * read-marker list.
     */
    fun addHistory(result: ArrayList<MessageItem>, lastReadMessages: ArrayList<LastReadMessageModel>?)
    fun hideChatReplyField()
    fun showChatReplyField()
    fun setBan(defaultMessageModel: DefaultMessageModel?)
    fun setUnBan(defaultMessageModel: DefaultMessageModel?)
    fun setUserTyping(defaultMessageModel: DefaultMessageModel)
    fun setUserMarkRead(defaultMessageModel: DefaultMessageModel)
    fun setAuthorTitle(name: String)
    /**
     * Overloaded: one form takes only a request id and a message id, while the other takes a whole
     * MessageItem together with its request id.
     */
    fun updateMessage(requestId: Int, messageId: Int)
    fun updateMessage(messageItem: MessageItem, request_id: Int)
    fun removeItem(messageItem: MessageItem)
    fun openGoodsAddEditActivity(messageItem: MessageItem)
    /**
     * The buyer's client id is passed alongside the message, as it is for showMessage below.
     */
    fun createOrderActivity(messageItem: MessageItem, buyerClientId: Long)
    fun onPictureItemInserted(messageItem: MessageItem)
    fun onPictureItemUpdated(messageItem: MessageItem)
    fun showEmptyList()
    fun openImagesGallery(position: Int, list: ArrayList<Attachments>)
    fun showMore(messageItem: MessageItem, buyerClientId: Long)
    fun openOrder(order_id: Int)
    fun showSwipeToRefresh()
    fun hideSwipeToRefresh()
    fun refreshTimeInList()
    fun onAddNewPictureClick()
    fun setOnlineStatus(latticeOnlineStatus: LatticeOnlineStatus)
    fun onCantOpenGalleryDueUploading()
}
