/*
 * Shows street suggestions as a clickable list of names and reports the tapped street through
 * CallbackListener. setData replaces the whole list and redraws it.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.street

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.suggeststreet.StreetModel
import com.zenrotia.utils.inflate
import kotlinx.android.synthetic.main.item_street.view.*

class StreetNPAdapter(private val callbackListener: CallbackListener): RecyclerView.Adapter<StreetNPAdapter.RegionViewHolder>() {

    // The adapter's own copy; setData fills it, so later changes to the caller's list don't show
    // here.
    private val data = ArrayList<StreetModel>()


    interface CallbackListener {
        fun selectItem(pos: Int, select: Boolean, streetModel: StreetModel)
    }


    inner class RegionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.regionParentView.setOnClickListener {
                // The holder may have no position while the list is being redrawn after setData;
                // such clicks are ignored rather than indexing the list.
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val model = data[pos]
                // The select flag is always true from here.
                callbackListener.selectItem(pos, true, model)
            }
        }
    }


    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.itemView.run {
            val model = data[holder.adapterPosition]

            nameTextView.text = model.text
        }
    }



    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(parent.inflate(R.layout.item_street, parent))
    }


    // Clears before copying, and notifyDataSetChanged rebinds every row because no finer change is
    // computed.
    fun setData(data: ArrayList<StreetModel>) {
        this.data.clear()
        this.data.addAll(data)
        this.notifyDataSetChanged()
    }
}
