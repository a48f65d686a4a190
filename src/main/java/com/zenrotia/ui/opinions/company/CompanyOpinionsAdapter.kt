/*
 * Shows a company's opinions in a RecyclerView, with one placeholder row at the end that shows a
 * spinner while more opinions load. The host passes in a CallbackListener and feeds rows through
 * setData, addBottomLoader and removeBottomLoader. It updates single rows in place with setPublish
 * and setShowHide. Each opinion row's bind step sets its status color, rating label, issue badge
 * and action popup menu from the model. Clicks read the row's current adapter position and go back
 * to the listener.
 */
package com.zenrotia.ui.opinions.company

import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.getUk
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.helpers.DateTimeHelper

import io.reactivex.Single

import kotlinx.android.synthetic.main.item_company_opinion.view.*

class CompanyOpinionsAdapter(private val callbackListener: CallbackListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TAG = "CompanyOpinionsAdapter"
        /**
         * View types: rows with a negative id use TYPE_BOTTOM_LOAD and every other row uses
         * TYPE_ITEM. The OPINION_* values are compared against the model's status field.
         */
        val TYPE_ITEM = 1
        val TYPE_BOTTOM_LOAD = 5
        val OPINION_PUBLISHED = 1
        val OPINION_DELETED = 2
        val OPINION_WAITING_PUBLISH = 7
    }

    private var data = ArrayList<CompanyOpinionModel>()
    private var otherPopupMenuTemp: PopupMenu? = null
    // Returns the backing list itself, not a copy, so changes made through it send no adapter
    // notifications.
    val items
        get() = data

    fun getItem(position: Int): CompanyOpinionModel {
        // Throws IndexOutOfBoundsException for a position outside 0 until data.size.
        return data.get(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // An id of zero also maps to TYPE_ITEM, so only negative ids give the loader row. For
        // example, the placeholder with id -1 gives TYPE_BOTTOM_LOAD.
        return if (getItem(position).id > 0) {
            TYPE_ITEM
        } else if (getItem(position).id < 0) {
            TYPE_BOTTOM_LOAD
        } else {
            TYPE_ITEM
        }
    }

    // The bottom loader is a placeholder item with id -1
    fun addBottomLoader() {
        // Counts existing placeholders so that repeated calls never add a second one. With 10
        // opinions and no loader, the placeholder goes to index 10 and notifyItemInserted(10)
        // runs.
        var hasBottom = 0
        for (entry in data) {
            if (entry.id == -1L) {
                hasBottom++
            }
        }
        if (hasBottom == 0) {
            val commonModel = CompanyOpinionModel()
            commonModel.id = -1L
            data.add(commonModel)
            notifyItemInserted(data.size - 1)
        }
    }

    fun removeBottomLoader() {
        var found: CompanyOpinionModel? = null
        for (entry in data) {
            if (entry.id == -1L) {
                found = entry
                break
            }
        }
        // The index is read before the removal so that the notification names the position the
        // placeholder held. If no placeholder exists, nothing changes.
        if (found != null) {
            val index = data.indexOf(found)
            data.remove(found)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Unknown view types fall back to the opinion layout.
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder(parent.inflate(R.layout.item_company_opinion, parent))
            TYPE_BOTTOM_LOAD -> BottomLoaderViewHolder(
                parent.inflate(
                    R.layout.progress_bar_circular,
                    parent
                )
            )
            else -> ItemViewHolder(parent.inflate(R.layout.item_company_opinion, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ItemViewHolder -> {
                holder.bind(data[holder.adapterPosition])
            }
            is BottomLoaderViewHolder -> {
                holder.bind(data[holder.adapterPosition])
            }
            else -> {
            }
        }
    }

    fun setData(list: ArrayList<CompanyOpinionModel>, reset: Boolean = false) {
        // Without reset, new entries are appended after the current list, so a bottom loader still
        // in the list stays ahead of them. Either way the whole list is rebound.
        if (reset) this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    fun setPublish(opinionId: Long) {
        // Only the first opinion with a matching id changes, and an unknown id is a silent no-op.
        // The status label comes from the application context, so it does not need a view.
        data.find { it.id == opinionId }?.apply {

            val position = data.indexOf(this)

            this.status = OPINION_PUBLISHED
            this.status_literal = App.appContext.getString(R.string.published_label)

            notifyItemChanged(position)
        }
    }

    fun setShowHide(opinionId: Long, hiddenByOwner: Boolean) {
        data.find { it.id == opinionId }?.apply {

            val position = data.indexOf(this)
            this.hidden_by_owner = hiddenByOwner
            notifyItemChanged(position)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holders are reused, so every listener, visibility and paint flag is set on each bind.
         * Otherwise values from an earlier opinion would remain on the recycled view.
         */
        fun bind(model: CompanyOpinionModel) = with(itemView) {

            llMainView.setOnClickListener {
                try {
                    // The position is read when the click happens and checked against the list.
                    // adapterPosition can be -1 while a layout change is pending, and the list may
                    // have shrunk since bind.
                    if (data.isNotEmpty() && adapterPosition < data.size && adapterPosition >= 0) {
                        callbackListener.clickItem(data[adapterPosition])
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "callbackListener.clickItem >>> " + e.message)
                }
            }

            if (model.status_literal.isNullOrEmpty()) {

                tv_status.text = ""
                tv_status.gone()
            } else {

                tv_status.text = model.status_literal!!.capitalize().getUk()
                tv_status.visible()
            }

            // Deleted and unknown statuses share grey, waiting uses orange and published uses the
            // accent color.
            if (model.status == OPINION_DELETED) {
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.grey_counter))
            } else if (model.status == OPINION_WAITING_PUBLISH) {
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.orange))
            } else if (model.status == OPINION_PUBLISHED) {
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            } else {
                tv_status.setTextColor(ContextCompat.getColor(context, R.color.grey_counter))
            }

            // A waiting opinion gets a direct Publish action on this button. Every other status
            // gets a More button that opens the item.
            if (model.status == OPINION_WAITING_PUBLISH) {

                tvOther.text = context.getString(R.string.publish_label).toUpperCase()
                tvOther.setTextColor(ContextCompat.getColor(context, R.color.green))
                tvOther.setOnClickListener {

                    if (adapterPosition >= 0 && adapterPosition < data.size) {
                        callbackListener.clickPublish(data[adapterPosition])
                    }
                }
            } else {

                tvOther.text = context.getString(R.string.more_label).toUpperCase()
                tvOther.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                tvOther.setOnClickListener {

                    if (data.isNotEmpty() && adapterPosition < data.size && adapterPosition >= 0) {
                        callbackListener.clickItem(data[adapterPosition])
                    }
                }
            }

            tv_time.text = DateTimeHelper.formatDateForChat(model.date_created, true)
            tv_name.text = model.author_name
            ratingBar.setRating(model.rating.toFloat())
            var rateLabel = ""

            // Only ratings 1 to 5 get a label, and any other value leaves it empty.
            if (model.rating == 1) {

                rateLabel = context.getString(R.string.rate_awful_label)

                if (model.is_opinion_issue_resolved) {

                    ratingBar.setRating(0.toFloat())
                    tv_rating_label.paintFlags = tv_rating_label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {

                    tv_rating_label.paintFlags = 0
                }
            } else if (model.rating == 2) {

                rateLabel = context.getString(R.string.rate_bad_label)

                if (model.is_opinion_issue_resolved) {

                    ratingBar.setRating(0.toFloat())
                    tv_rating_label.paintFlags = tv_rating_label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {

                    tv_rating_label.paintFlags = 0
                }
            } else if (model.rating == 3) {

                rateLabel = context.getString(R.string.rate_fine_label)
            } else if (model.rating == 4) {

                rateLabel = context.getString(R.string.rate_ok_label)
            } else if (model.rating == 5) {

                rateLabel = context.getString(R.string.rate_excellent_label)
            }

            // This check runs after the per-rating branches and overrides them for every rating.
            // For example, a resolved rating 4 shows an empty bar and a struck-through "ok" label.
            // Setting paintFlags to 0 clears all flags on the label, not just strike-through.
            if (model.is_opinion_issue_resolved) {

                ratingBar.setRating(0.toFloat())
                tv_rating_label.paintFlags = tv_rating_label.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {

                tv_rating_label.paintFlags = 0
            }

            tv_rating_label.text = rateLabel

            if (model.comment_work.isNullOrEmpty()) {

                tv_opinion.gone()
            } else {

                tv_opinion.visible()
                tv_opinion.text = model.comment_work
            }

            tv_left_time.gone()
            tv_case.gone()

            // Badge priority is new, then resolved, then resolving. Both badges are hidden first
            // so that a row matching none of them shows neither.
            if (model.is_opinion_issue_new) {

                tv_case.visible()
                tv_case.setBackgroundResource(R.color.coral_opacity_50)
                tv_case.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_16dp_wrapped, 0, 0, 0)
                tv_case.text = context.getText(R.string.opinion_problem_label)

                // The left-time view appears only when left_time is zero or negative. This applies
                // to new and resolving issues.
                if (model.left_time > 0) {

                    tv_left_time.gone()
                } else {

                    tv_left_time.visible()
                }
            } else if (model.is_opinion_issue_resolved) {

                tv_case.visible()
                tv_case.setBackgroundResource(R.color.green_light)
                tv_case.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_16dp_wrapped, 0, 0, 0)
                tv_case.text = context.getText(R.string.opinion_resolved_label)
            } else if (model.is_opinion_issue_resolving) {

                tv_case.visible()
                tv_case.setBackgroundResource(R.color.orange_opacity_20)
                tv_case.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_time_16dp_wrapped, 0, 0, 0)
                tv_case.text = context.getText(R.string.opinion_resolving_label)

                if (model.left_time > 0) {

                    tv_left_time.gone()
                } else {

                    tv_left_time.visible()
                }
            } else {

                tv_case.gone()
            }

            if (model.hidden_by_owner) {

                tv_hide_on_site.visible()
            } else {

                tv_hide_on_site.gone()
            }


            if (model.deal_confirmed) {

                tv_deal_confirmed.visible()
                // The approval text from the string resource gets a fixed suffix appended after a
                // space.
                tv_deal_confirmed.text = itemView.context.getText(R.string.opinion_issue_approved_label).toString() + " Shop.example"
            } else {

                tv_deal_confirmed.gone()
            }


            if (model.linked_order_id > 0) {

                tv_order.visible()
                tv_order.text = "№ " + model.linked_order_id
                tv_order.setOnClickListener { callbackListener.openOrder(model.linked_order_id) }
            } else {

                tv_order.gone()
                // An empty listener replaces any order listener left from a previous bind of this
                // holder.
                tv_order.setOnClickListener { }
            }

            // A new PopupMenu is built on every bind and anchored to ivOther.
            val otherPopupMenu = PopupMenu(itemView.context, ivOther)

            otherPopupMenu.setOnMenuItemClickListener {

                // Menu clicks are matched by title, not by item id. Each title must equal the
                // capitalized string added to the list below. The callback gets the model captured
                // at bind time, not a fresh lookup by position.
                if (it.title.toString() == itemView.context.getString(R.string.comment_label).capitalize()) {

                    callbackListener.clickItem(model)
                } else if (it.title.toString() == itemView.context.getString(R.string.publish_label).capitalize()) {

                    callbackListener.clickPublish(model)
                } else if (it.title.toString() == itemView.context.getString(R.string.show_on_site_label).capitalize()) {

                    callbackListener.clickShowOnSite(model)
                } else if (it.title.toString() == itemView.context.getString(R.string.hide_on_site_label).capitalize()) {

                    callbackListener.clickHideOnSite(model)
                } else if (it.title.toString() == itemView.context.getString(R.string.dispute_label).capitalize()) {

                    callbackListener.clickDispute(model)
                } else if (it.title.toString() == itemView.context.getString(R.string.resolve_issue_label).capitalize()) {

                    callbackListener.clickResolve(model)
                }
                // Returning true marks the menu click as handled.
                true
            }

            val otherPopupMenuTemp = ArrayList<String>()

            // Exactly one of Show and Hide is always added. For example, take an opinion that is
            // waiting, not hidden and not blocked, can take comments, and has a new issue with
            // left_time 3. Its menu lists Comment, Publish, Hide, Dispute and Resolve, with ids 0
            // to 4.
            if (model.can_add_comment && model.status != OPINION_DELETED) {

                otherPopupMenuTemp.add(itemView.context.getString(R.string.comment_label).capitalize())
            }

            if (model.status == OPINION_WAITING_PUBLISH) {

                otherPopupMenuTemp.add(itemView.context.getString(R.string.publish_label).capitalize())
            }

            if (model.hidden_by_owner) {

                otherPopupMenuTemp.add(itemView.context.getString(R.string.show_on_site_label).capitalize())
            }

            if (!model.hidden_by_owner) {

                otherPopupMenuTemp.add(itemView.context.getString(R.string.hide_on_site_label).capitalize())
            }

            if (!model.already_blocked && model.status != OPINION_DELETED) {

                otherPopupMenuTemp.add(itemView.context.getString(R.string.dispute_label).capitalize())
            }

            if (model.is_opinion_issue_new && model.left_time > 0 && model.status != OPINION_DELETED) {

                otherPopupMenuTemp.add(itemView.context.getString(R.string.resolve_issue_label).capitalize())
            }

            // No scheduler is given, so the callable runs during subscribe() on the binding
            // thread. The menu is therefore filled before the click listener below is set.
            Single.fromCallable {

                for ((i, v) in otherPopupMenuTemp.withIndex()) {

                    otherPopupMenu.menu.add(0, i, 0, v)
                }
            }.subscribe()

            ivOther.setOnClickListener {

                otherPopupMenu.show()
            }
        }
    }

    inner class BottomLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The loader row has no data to show, so binding changes nothing on its progress view.
         */
        fun bind(item: CompanyOpinionModel) = with(itemView) {

        }
    }

    // The adapter itself changes no model on these actions. setPublish and setShowHide are how the
    // adapter shows a result afterwards.
    interface CallbackListener {

        fun clickResolve(opinion: CompanyOpinionModel)
        fun clickPublish(opinion: CompanyOpinionModel)
        fun clickDispute(opinion: CompanyOpinionModel)
        fun clickShowOnSite(opinion: CompanyOpinionModel)
        fun clickHideOnSite(opinion: CompanyOpinionModel)
        fun clickItem(companyOpinionModel: CompanyOpinionModel)
        fun openOrder(orderId: Long)
    }
}
