/*
 * Lists clients with their name, a contact line and an order summary, and reports taps through
 * CallbackListener. setData either replaces the list or appends a batch to it and sends the
 * matching change notification, so it serves both fresh loads and paging. Click handling reads the
 * current adapter position from the same backing list.
 */
package com.zenrotia.ui.clients.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.clients.ClientModel
import com.zenrotia.utils.inflate
import com.zenrotia.utils.helpers.PackageHelper
import kotlinx.android.synthetic.main.item_client.view.*

class ClientsAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<ClientsAdapter.ClientViewHolder>() {

    private val data = ArrayList<ClientModel>()

    interface CallbackListener {
        fun clickItem(clientModel: ClientModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ClientViewHolder(parent.inflate(R.layout.item_client, parent))

    override fun getItemCount() = data.size

    // With reset, the list is cleared and fully redrawn. Without it, the new items are appended
    // and only their range is announced. For example, 20 rows plus 10 new ones gives size 30, so
    // the call is notifyItemRangeInserted(20, 10).
    fun setData(data: ArrayList<ClientModel>, reset: Boolean = false) {
        if (reset) {
            this.data.clear()
        }
        this.data.addAll(data)
        if (reset)
            notifyDataSetChanged()
        else
            notifyItemRangeInserted(this.data.size - data.size, data.size)
    }

    override fun onBindViewHolder(holder: ClientViewHolder, position: Int) {
        val clientModel = data[holder.adapterPosition]
        holder.itemView.apply {
            if (!clientModel.name.isNullOrEmpty()) {
                nameTextView.text = clientModel.name
            } else {
                nameTextView.text = context.getString(R.string.no_name)
            }

            // Falls back to the email when there is no phone, whether or not the email is set.
            if (!clientModel.phone.isNullOrEmpty()) {
                phoneTextView.text = clientModel.phone
            } else {
                phoneTextView.text = clientModel.email
            }

            // A new PackageHelper applies its language setting to the application context on every
            // bind, before the plural text is built.
            val packageHelper = PackageHelper()
            packageHelper.setLang(App.appContext)
            if (clientModel.ordersCount > 0) {
                // getQuantityString picks the plural form for ordersCount and also formats that
                // count into it. The total payout is then appended after a space.
                sumOrderTextView.text = resources.getQuantityString(R.plurals.count_orders, clientModel.ordersCount, clientModel.ordersCount) + " " + clientModel.totalPayout
            } else {
                sumOrderTextView.text = App.appContext.getString(R.string.client_no_orders_label)
            }
        }
    }

    inner class ClientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.clientParentView.setOnClickListener {
                // As in the orders list, -1 means there is no bound position, so the tap is
                // ignored.
                if (adapterPosition > -1) callbackListener.clickItem(data[adapterPosition])
            }
        }
    }
}
