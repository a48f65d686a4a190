/*
 * Shows city names in a list and reports a tapped row through CallbackListener. setData replaces
 * the contents and redraws every row; each holder attaches its click listener once, when created,
 * and looks up the row by its current position at tap time.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.city

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.cities.CityModel
import com.zenrotia.utils.inflate

import kotlinx.android.synthetic.main.item_city.view.*

class ChoiceCityNPAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<ChoiceCityNPAdapter.RegionViewHolder>() {

    // Owned by the adapter; setData copies the given elements in, so later changes to the caller's
    // list do not affect it.
    private val data = ArrayList<CityModel>()


    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.itemView.run {
            val item = data[holder.adapterPosition]
            nameTextView.text = item.text
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(parent.inflate(R.layout.item_city, parent))
    }

    fun setData(data: ArrayList<CityModel>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.regionParentView.setOnClickListener {
                val pos = adapterPosition
                // NO_POSITION occurs when the row has been removed or is awaiting layout; such
                // taps are ignored instead of indexing data with -1.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val itemModel = data[pos]
                // The select argument is always true here.
                callbackListener.selectItem(pos, true, itemModel)

            }
        }
    }

    interface CallbackListener {
        fun selectItem(pos: Int, select: Boolean, cityModel: CityModel)
    }
}
