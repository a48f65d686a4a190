/*
 * Feeds a RecyclerView from one mutable list of messages. Rows with a negative id render as a
 * loading spinner, and all other rows render as message items. setData appends or replaces pages,
 * while addBottomLoader and removeBottomLoader toggle a single id -1 placeholder for paging. Taps
 * on message rows are passed back through CallbackListener.
 */
package com.zenrotia.ui.messages.list

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.messages.MessageModel
import com.zenrotia.ui.customviews.CircleBadgeView
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.helpers.DateTimeHelper
import kotlinx.android.synthetic.main.item_message.view.*

class MessagesAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "MessagesAdapter"
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder.
         */
        val TYPE_ITEM = 1
        val TYPE_BOTTOM_LOAD = 5
    }

    // Backing list for every row, including the loader placeholder.
    private var data = java.util.ArrayList<MessageModel>()

    override fun getItemViewType(position: Int) : Int {

        // Only the sign of the id matters here: id 5 or 0 gives TYPE_ITEM, and id -1 gives
        // TYPE_BOTTOM_LOAD.
        return if (getItem(position).id > 0) {
            TYPE_ITEM
        } else if (getItem(position).id < 0) {
            TYPE_BOTTOM_LOAD
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(data[holder.adapterPosition])
        } else if (holder is BottomLoaderViewHolder) {
            holder.bind(data[holder.adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_ITEM) {
            val viewHolder = parent.inflate(R.layout.item_message, parent)
            return ItemViewHolder(viewHolder)
        } else if (viewType == TYPE_BOTTOM_LOAD) {
            val viewHolder = parent.inflate(R.layout.progress_bar_circular, parent)
            return BottomLoaderViewHolder(viewHolder)
        } else {
            val view = parent.inflate(R.layout.item_company_opinion, parent)
            return ItemViewHolder(view)
        }
    }

    // With reset, the old rows are cleared before appending, so the call replaces the list. A null
    // list still triggers a full refresh, so reset with null empties the view.
    fun setData(list: ArrayList<MessageModel>?, reset: Boolean = false) {
        if (reset) {
            data.clear()
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<MessageModel> {
        return data
    }

    fun getItem(position: Int): MessageModel {
        return data[position]
    }

    // The bottom loader is a placeholder item with id -1
    fun addBottomLoader() {
        // Counts existing -1 items so that at most one loader is ever appended.
        var i = 0
        for (obj in data) {
            val model = obj
            if (model.id == -1L) {
                i++
            }
        }
        // With 20 rows, the placeholder lands at position 20, which matches the notifyItemInserted
        // argument.
        if (i == 0) {
            val `object`: MessageModel = MessageModel()
            `object`.id = -1
            this.data.add(`object`)
            notifyItemInserted(this.data.size - 1)
        }
    }

    fun removeBottomLoader() {
        for (obj in data) {
            val model = obj
            if (model.id == -1L) {
                // The index is read before removal, because the model is no longer in the list
                // afterwards. The break that follows is required, since continuing the iteration
                // after removing from the list would throw ConcurrentModificationException.
                val index: Int = data.indexOf(model)
                data.remove(model)
                notifyItemRemoved(index)
                break
            }
        }
    }

    // Implemented by the screen to react when a message row is tapped.
    interface CallbackListener {
        fun clickItem(messageModel: MessageModel)
    }

    inner class BottomLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The loader row shows only a progress bar, so nothing is bound.
         */
        fun bind(item: MessageModel) {

        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(model: MessageModel) {

            // The listener reads adapterPosition at tap time rather than capturing model. The
            // bounds check ignores taps while the row has no valid position.
            itemView.rlParentView.setOnClickListener {
                if (data.isNotEmpty()) {
                    if (adapterPosition >= 0 && adapterPosition < data.size) callbackListener.clickItem(data[adapterPosition])
                }
            }

            itemView.tv_time.text = DateTimeHelper.formatDateForMessages(model.date_created)
            itemView.tv_message_id.text = model.id.toString()
            val builder = StringBuilder()
            val firstName = model.from_first_name
            val lastName = model.from_last_name
            // Only a first name "Ana" yields "Ana " with a trailing space, and no names at all
            // yields the no_name string.
            if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
                builder.append(itemView.context.getString(R.string.no_name))
            } else {
                if (!firstName.isNullOrEmpty()) {
                    builder.append(model.from_first_name)
                    builder.append(" ")
                }
                if (!lastName.isNullOrEmpty()) {
                    builder.append(model.from_last_name)
                }
            }

            itemView.tv_name.text = builder.toString()

            val subject = model.subject
            // Both branches set visibility because recycled views keep the state of the row they
            // showed before.
            if (subject.isNullOrEmpty()) {
                itemView.tv_subject.gone()
            } else
            {

                itemView.tv_subject.visible()
                itemView.tv_subject.text = model.subject
            }

            // Status 0 shows a default badge with bold text, 1 an empty badge area, and 2 a grey
            // badge, both with regular text. The container is emptied first so recycled rows never
            // stack badges. Any other status leaves the badge and fonts as the previous binding
            // set them.
            if (model.status == 0) {
                itemView.ll_badge.removeAllViews()
                itemView.ll_badge.removeAllViewsInLayout()
                itemView.ll_badge.addView(CircleBadgeView(itemView.context))
                itemView.ll_badge.visible()
                itemView.tv_name.setFont(R.font.roboto_bold)
                itemView.tv_subject.setFont(R.font.roboto_bold)
            } else if (model.status == 1) {
                itemView.ll_badge.removeAllViews()
                itemView.ll_badge.removeAllViewsInLayout()
                itemView.ll_badge.visible()
                itemView.tv_name.setFont(R.font.roboto_regular)
                itemView.tv_subject.setFont(R.font.roboto_regular)
            } else if (model.status == 2) {
                itemView.ll_badge.removeAllViews()
                itemView.ll_badge.removeAllViewsInLayout()
                itemView.ll_badge.addView(CircleBadgeView(itemView.context, R.color.grey_counter))
                itemView.ll_badge.visible()
                itemView.tv_name.setFont(R.font.roboto_regular)
                itemView.tv_subject.setFont(R.font.roboto_regular)
            }
        }
    }
}
