/*
 * Lists warehouse names in a RecyclerView and reports a tapped row to the listener given at
 * construction. setData copies the incoming items into the adapter's own list and redraws every
 * row, so later changes to the caller's list don't reach the displayed rows. Each holder registers
 * its click handler once, when it is created, and looks up its row from the holder's current
 * position at click time.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.utils.inflate
import kotlinx.android.synthetic.main.item_warehouse_np.view.*

class WarehouseNPAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<WarehouseNPAdapter.RegionViewHolder>() {
    private val data = ArrayList<WarehousesItemModel>()

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.regionParentView.setOnClickListener {
                val pos = adapterPosition
                // A holder has NO_POSITION when it is not bound to a row, for example while the
                // list is being replaced, and clicks in that state are dropped.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val findLocalityModel: WarehousesItemModel = data[pos]
                // The select flag passed here is always true.
                callbackListener.selectItem(pos, true, findLocalityModel)
            }
        }
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val itemView: View = holder.itemView

        val findLocalityModel: WarehousesItemModel = data[holder.adapterPosition]
        itemView.nameTextView.text = findLocalityModel.text
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(parent.inflate(R.layout.item_warehouse_np, parent))
    }

    fun setData(data: ArrayList<WarehousesItemModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
    interface CallbackListener {
        fun selectItem(pos: Int, select: Boolean, warehousesItemModel: WarehousesItemModel)
    }
}
