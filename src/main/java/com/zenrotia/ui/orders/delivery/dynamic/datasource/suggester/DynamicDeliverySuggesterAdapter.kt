/*
 * Shows the rows of a search result, each a map whose "text" entry is displayed, and reports a
 * tapped row to the CallbackListener. setData replaces the whole list and redraws it. Each holder
 * attaches its click listener once and looks up its row when the click happens.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.utils.inflate
import android.view.View
import kotlinx.android.synthetic.main.item_dynamic_delivery_suggester_main.view.*

class DynamicDeliverySuggesterAdapter(
    private val callbackListener: CallbackListener
): RecyclerView.Adapter<DynamicDeliverySuggesterAdapter.RegionViewHolder>() {

    interface CallbackListener {
        fun selectItem(pos: Int, select: Boolean, dataModel: HashMap<String, Any>)
    }

    // setData copies rows into this list, so later changes to the caller's list do not affect the
    // adapter.
    private val data: ArrayList<HashMap<String, Any>> = ArrayList()

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val data = data[holder.adapterPosition]
        holder.itemView.apply {
            // A missing "text" key shows as the string "null", because string templates format
            // null that way.
            nameTextView.text = "${data["text"]}"
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder =
            RegionViewHolder(parent.inflate(R.layout.item_dynamic_delivery_suggester_main, parent))

    fun setData(data: ArrayList<HashMap<String, Any>>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.regionParentView.setOnClickListener {
                val pos = adapterPosition
                // Clicks that arrive while the holder has no position, such as during a layout
                // change, are ignored.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val data = data[pos]
                // The select flag is always passed as true.
                callbackListener.selectItem(pos, true, data)
            }
        }
    }
}
