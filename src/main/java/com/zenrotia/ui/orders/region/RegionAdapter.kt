/*
 * Lists delivery regions in a RecyclerView and reports a tapped row to a listener supplied by the
 * activity. The adapter keeps its own copy of the list, which setData replaces wholesale, and each
 * view holder looks up its model by the current adapter position when clicked.
 */
package com.zenrotia.ui.orders.region

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.inflate
import kotlinx.android.synthetic.main.item_region.view.*

class RegionAdapter(private val callbackListener: RegionAdapter.CallbackListener) :
        RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {
    private val data = ArrayList<DeliveryRegionModel>()

    override fun onBindViewHolder(holder: RegionAdapter.RegionViewHolder, position: Int) {
        val holderItemView = holder.itemView
        val model = data[holder.adapterPosition]
        holderItemView.nameTextView.text = model.title
        // Cities are shown in regular weight and other regions in bold.
        if (model.is_city)
            holderItemView.nameTextView.setFont(R.font.roboto_regular)
        else
            holderItemView.nameTextView.setFont(R.font.roboto_bold)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(parent.inflate(R.layout.item_region, parent))
    }

    fun setData(data: ArrayList<DeliveryRegionModel>) {
        // Copying into the private list means later changes to the caller's list do not reach the
        // adapter until the next setData.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.regionParentView.setOnClickListener {
                val position = adapterPosition
                // Guards against taps that arrive while the row is being removed or rebound, when
                // it has no valid position.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val model = data[position]
                callbackListener.selectItem(position, true, model)
            }
        }
    }

    interface CallbackListener {
        fun selectItem(pos: Int, select: Boolean, deliveryRegionModel: DeliveryRegionModel)
    }
}
