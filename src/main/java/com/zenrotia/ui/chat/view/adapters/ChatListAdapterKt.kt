/*
 * Every part works on one mutable list that callers share through list and chatList. Binding reads
 * rows from it by position, and the two swipe buttons remove from it and then ask the presenter to
 * refresh. refreshChatItem and setTimeNow rewrite its entries in place and redraw all rows.
 * subscribeStatus is fixed when the adapter is built, so one adapter serves either the banned list
 * or the active one: it decides which swipe button shows and whether unseen rooms may be added.
 */
package com.zenrotia.ui.chat.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.ItemChatLayoutBinding
import com.zenrotia.ui.chat.model.formatIsoToChatListString
import com.zenrotia.ui.chat.presenter.ChatListPresenter
import com.zenrotia.ui.chat.presenter.mappers.ChatListComparator
import com.zenrotia.ui.chat.presenter.vo.ChatItem
import com.zenrotia.utils.gone
import com.zenrotia.utils.visible
import evo.besida.model.LatticeOnlineStatus
import evo.besida.util.SubscribeStatus
import java.util.Collections

/**
 * Rows of the chat list: name, last message, time, an unread badge (the counters differ) and the
 * buyer's online dot. Swiping a row shows block (active list) or unblock (banned list); either
 * drops the row and reloads the list.
 */
class ChatListAdapterKt(
    var list: ArrayList<ChatItem>,
    private val presenter: ChatListPresenter?,
    private val subscribeStatus: SubscribeStatus?
) : RecyclerView.Adapter<ChatListAdapterKt.ViewHolder>() {

    /**
     * Assigning chatList swaps the backing list and redraws every row at once, because no per-row
     * difference is worked out.
     */
    var chatList: ArrayList<ChatItem>
        get() = list
        set(value) {
            list = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemChatLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemChatLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            tvName.text = item.name
            tvLastMessage.text = item.message
            tvTime.text = item.time
            // Only inequality of the two counters is tested, so last message 12 against last read
            // 10 shows the badge, and equal counters hide it.
            if (item.last_message_counter != item.last_read_counter) ivNewMessageBadge.visible() else ivNewMessageBadge.gone()
            // A null status counts as offline, so a room whose online state is not known yet gets
            // the grey dot.
            ivOnline.setBackgroundResource(
                if (item.status != null && item.status != LatticeOnlineStatus.Status.OFFLINE) R.drawable.circle_green
                else R.drawable.circle_grey
            )
            // Both buttons get their visibility on every bind, because a reused holder may still
            // show the other list's button.
            if (subscribeStatus == SubscribeStatus.BANNED) {
                llBlock.gone()
                llUnBlock.visible()
            } else {
                llBlock.visible()
                llUnBlock.gone()
            }
            // The listeners are set again on every bind, so they capture this row's item and not
            // the row the holder showed before.
            frontLayout.setOnClickListener { presenter?.clickChat(item) }
            llBlock.setOnClickListener {
                presenter?.banRoom(item.room_ident)
                presenter?.clickBlockChat(item)
                // The row leaves the screen at once, before the presenter's refresh brings the new
                // list.
                drop(item)
            }
            llUnBlock.setOnClickListener {
                presenter?.unBanRoom(item.room_ident)
                drop(item)
            }
        }
    }

    private fun drop(item: ChatItem) {
        // If the item is already gone, for example after a second tap, indexOf gives -1 and
        // nothing is removed, but the refresh still runs.
        val index = list.indexOf(item)
        if (index >= 0) {
            list.removeAt(index)
            notifyItemRemoved(index)
        }
        presenter?.refresh()
    }

    /**
     * A room with news takes the place of its row (keeping the buyer's online status) and the list
     * is sorted again, newest first; a room not in the list yet joins the active list.
     */
    fun refreshChatItem(item: ChatItem, analytics: FirebaseAnalytics?) {
        // Rooms are matched by room_ident and not by object equality, because an update arrives as
        // a new item object.
        val index = list.indexOfFirst { it.room_ident == item.room_ident }
        if (index >= 0) {
            // The status is copied onto the new object before it replaces the old one, because the
            // row is rebuilt from the new object alone.
            item.status = list[index].status
            list[index] = item
        } else if (subscribeStatus != SubscribeStatus.BANNED) {
            list.add(item)
        }
        // After sorting, the updated room may have moved to another index, so every row is redrawn
        // instead of one.
        Collections.sort(list, ChatListComparator())
        notifyDataSetChanged()
    }

    /**
     * The shown times ("12:30", a weekday, a date) are relative to now, so they are made again.
     */
    fun setTimeNow(now: Boolean) {
        // A false flag leaves the times untouched and skips the redraw.
        if (!now) return
        // Items without realtime keep the time text they already had.
        list.forEach { if (it.realtime != null) it.time = formatIsoToChatListString(it.realtime) }
        notifyDataSetChanged()
    }
}
