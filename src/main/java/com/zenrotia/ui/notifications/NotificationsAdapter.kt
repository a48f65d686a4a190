/*
 * Shows a list of notifications in a RecyclerView, with each row giving a formatted creation date
 * and the notification text. setData replaces the adapter's own list and triggers a full redraw.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder passes the model at the
 * holder's position to NotificationViewHolder.bind, which fills the row's two text views.
 */
package com.zenrotia.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.utils.inflate
import com.zenrotia.utils.helpers.DateTimeHelper
import com.zenrotia.utils.helpers.PackageHelper

import notifications.list.presentation.viewmodels.NotificationViewModel

import quarodex.campaign.list.presentation.viewmodels.QuarodexCampaignViewModel

class NotificationsAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the adapter's private copy of the items. setData copies entries into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private val data = ArrayList<NotificationViewModel>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = data[holder.adapterPosition]
        if (holder is NotificationViewHolder) {
            val itemView = holder.itemView
            holder.bind(model, itemView)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Language setup runs each time a holder is created, before the row is inflated.
        PackageHelper().setLang(App.appContext)
        if (viewType == TYPE_ITEM) {
            // With attachToRoot set to false, the parent's layout params are applied but
            // RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
            return NotificationViewHolder(view)
        } else {
            val view = parent.inflate(R.layout.item_notification, parent)
            return NotificationViewHolder(view)
        }
    }

    fun getItem(position: Int): NotificationViewModel = data[position]

    /**
     * Every position reports TYPE_ITEM, so onCreateViewHolder always takes its first branch.
     */
    override fun getItemViewType(position: Int): Int = TYPE_ITEM

    fun setData(data: ArrayList<NotificationViewModel>?) {
        // The list is cleared first, so a null argument leaves it empty instead of keeping the old
        // items.
        this.data.clear()
        if (data != null) {
            this.data.addAll(data)
        }
        // No per-item changes are computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(model: NotificationViewModel, itemView: View) {
            // The views are looked up again on every bind, not cached in the holder.
            val dateTv = itemView.findViewById<TextView>(R.id.dateTv)
            dateTv.text = DateTimeHelper.formatDateForMessages(model.dateCreated)
            val textTv = itemView.findViewById<TextView>(R.id.textTv)
            textTv.text = model.text

        }

    }

    interface CallbackListener {
        fun clickItem(campaignModel: QuarodexCampaignViewModel)
    }

    companion object {

        private val TAG = NotificationsAdapter::class.java.simpleName

        private val TYPE_ITEM = 0
    }
}
