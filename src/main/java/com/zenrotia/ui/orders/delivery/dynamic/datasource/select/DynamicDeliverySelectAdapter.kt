/*
 * Lists map-based rows, each showing its "text" value, and reports taps to the listener given at
 * construction. setData replaces the whole backing list and redraws. A tapped row is looked up by
 * its current adapter position in that same list, so the listener receives the map that is bound
 * there.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.utils.inflate

class DynamicDeliverySelectAdapter(
  private val callbackListener: CallbackListener
) : RecyclerView.Adapter<DynamicDeliverySelectAdapter.RegionViewHolder>() {

  private val data = ArrayList<HashMap<String, Any>>()

  inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
      itemView.findViewById<RelativeLayout>(R.id.regionParentView).setOnClickListener {
        val pos = adapterPosition
        // A tap that arrives while the row is being removed or not yet laid out gives NO_POSITION,
        // which cannot index the list.
        if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
        callbackListener.selectItem(pos, true, data[pos])
      }
    }
  }

  override fun getItemCount() = data.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
    return RegionViewHolder(parent.inflate(R.layout.item_dynamic_delivery_data, parent))
  }

  override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
    holder.itemView.findViewById<TextView>(R.id.nameTextView).text = data[holder.adapterPosition]["text"].toString()
  }

  /**
   * Entries are copied into the adapter's own list, so later additions or removals on the passed
   * list do not change what is shown.
   */
  fun setData(data: ArrayList<HashMap<String, Any>>) {
    this.data.clear()
    this.data.addAll(data)
    notifyDataSetChanged()
  }

  interface CallbackListener {
    fun selectItem(
      pos: Int,
      select: Boolean,
      dataModel: HashMap<String, Any>
    )
  }
}
