/*
 * Recycler adapter for a list of groups. Each row shows the capitalised name, a radio button
 * mirroring `isChecked`, and an extra label only when the group has children. Row clicks pass the
 * clicked `GroupModel` to `groupActionListener`. `items` is set from outside, and nothing here
 * notifies the list of changes.
 */
package com.zenrotia.ui.goods.groups

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import java.util.ArrayList

class GroupsAdapter : RecyclerView.Adapter<GroupsAdapter.ViewHolder>() {

    var groupActionListener: GroupActionListener? = null
    /**
     * A null value gives zero rows, but it must be set before any row is bound or clicked, since
     * both paths use `!!`.
     */
    var items: ArrayList<GroupModel>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
                parent.inflate(R.layout.item_only_group, parent)

        )
        // The listener is attached once per holder and reads the position at click time, so a
        // recycled holder still maps to its current item.
        holder.itemView.setOnClickListener click@ {
            // `-1` is the position RecyclerView reports for a holder that is no longer bound; such
            // clicks are ignored.
            if (holder.adapterPosition == -1) return@click
            groupActionListener?.onGroupClick(items!![holder.adapterPosition])
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: GroupModel) {
            itemView.findViewById<TextView>(R.id.textGroupName).text = item.name?.capitalize()
            itemView.findViewById<RadioButton>(R.id.checkButton).isChecked = item.isChecked

            if (item.childGroupsIds.isNotEmpty()) {
                itemView.findViewById<TextView>(R.id.textGroupItems).visible()
            } else {
                itemView.findViewById<TextView>(R.id.textGroupItems).gone()
            }
        }
    }

    companion object {

    }

    interface GroupActionListener {
        fun onGroupClick(item: GroupModel)
    }
}
