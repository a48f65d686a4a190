/*
 * Extension on ChatAdapter that merges an updated MessageItem into the adapter's list in place.
 * Entries whose id matches have their fields overwritten from the incoming item, and each such row
 * is redrawn through notifyItemChanged.
 */
package com.zenrotia.ui.chat.view.adapters

import com.zenrotia.ui.chat.presenter.vo.MessageItem

// Copies the fields of messageItem into every list item with the same id and refreshes those rows
internal fun ChatAdapter.updateMessageItemFrom(messageItem: MessageItem) {
    // list!! throws if the adapter has no list yet. The loop only changes fields of elements and
    // never adds or removes entries, so the iteration stays valid.
    list!!.forEach { item ->
        if (item.id == messageItem.id) {
            // indexOf scans the list a second time using MessageItem equality, so the result is
            // the position of the first element equal to item.
            val position = list!!.indexOf(item)

            item.contextItemUuid = messageItem.contextItemUuid
            item.isContext = messageItem.isContext
            item.state = messageItem.state
            item.body = messageItem.body
            item.localUri = messageItem.localUri
            item.id = messageItem.id
            item.userIdent = messageItem.userIdent
            item.contextType = messageItem.contextType
            item.stringDivider = messageItem.stringDivider
            item.contextDescription = messageItem.contextDescription
            item.contextItemPrice = messageItem.contextItemPrice
            item.isWasRead = messageItem.isWasRead
            item.contextItemCurrency = messageItem.contextItemCurrency
            item.contextItemId = messageItem.contextItemId
            item.dateSent = messageItem.dateSent
            item.realDateSent = messageItem.realDateSent
            item.requestId = messageItem.requestId
            item.roomIdent = messageItem.roomIdent
            item.typeDeliveryError = messageItem.typeDeliveryError
            item.typeDivider = messageItem.typeDivider

            // Only this row is rebound, after all fields are copied, so the view reads the new
            // values.
            notifyItemChanged(position)
        }
    }
}
