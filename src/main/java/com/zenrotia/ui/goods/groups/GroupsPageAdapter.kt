/*
 * Shows group models as RecyclerView rows, each bound through GroupsAdapter.ViewHolder, and passes
 * taps to a GroupsPageActionsListener. Tapping either text view reports onGroupClick, and tapping
 * the radio button records selectedItem and reports onGroupCheck. The adapter keeps single
 * selection itself: when a radio becomes checked, the previously selected model is unchecked and
 * its row is redrawn. itemsGroups must be set before rows are created or bound.
 */
package com.zenrotia.ui.goods.groups

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.utils.inflate

import java.util.ArrayList

class GroupsPageAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemsGroups: ArrayList<GroupModel>? = null
    var selectedItem: GroupModel? = null
    var actionListener: GroupsPageActionsListener? = null

    /**
     * A null list counts as empty, so no row is bound and the non-null assertions below are never
     * reached.
     */
    override fun getItemCount() = this.itemsGroups?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupsAdapter.ViewHolder -> holder.bind(this.itemsGroups!![position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            TYPE_GROUP -> {
                val holder = GroupsAdapter.ViewHolder(parent.inflate(R.layout.item_only_group, parent))

                holder.itemView.findViewById<TextView>(R.id.textGroupName).setOnClickListener {
                    // Ignores taps on a row that is being removed or is not yet laid out, where
                    // the position would not index the list.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    actionListener?.onGroupClick(this.itemsGroups!![holder.adapterPosition])
                }

                holder.itemView.findViewById<TextView>(R.id.textGroupItems).setOnClickListener {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    actionListener?.onGroupClick(this.itemsGroups!![holder.adapterPosition])
                }

                // CompoundButton toggles and fires this listener before the click listener runs,
                // so selectedItem here is still the previous choice; that model is unchecked and
                // its row refreshed.
                holder.itemView.findViewById<RadioButton>(R.id.checkButton).setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked && selectedItem != null) {
                        val indexLast = this.itemsGroups!!.indexOf(selectedItem)
                        this.itemsGroups!![indexLast].isChecked = false
                        notifyItemChanged(indexLast)
                    }
                }

                holder.itemView.findViewById<RadioButton>(R.id.checkButton).setOnClickListener {
                    // This runs after the checked-change listener above, so this row becomes the
                    // one to uncheck on the next selection.
                    selectedItem = this.itemsGroups!![holder.adapterPosition]
                    actionListener?.onGroupCheck(this.itemsGroups!![holder.adapterPosition])
                }
                return holder
            }
            else -> throw IllegalArgumentException("Unexpected viewType value: $viewType")
        }
    }


    interface GroupsPageActionsListener {
        fun onGroupClick(item: GroupModel)
        fun onGroupCheck(item: GroupModel)
    }

    /**
     * Offsets by the group count: with 5 groups, position 2 refreshes adapter row 7.
     */
    fun notifyProductItemChanged(position: Int) = notifyItemChanged(
        (itemsGroups?.size ?: 0) + position
    )

    private fun mapPosition(pos: Int): Int {
        return if (itemsGroups != null && itemsGroups!!.size > 0)
            if (pos < itemsGroups!!.size)
                pos
            else
                pos - itemsGroups!!.size
        else
            pos - itemsGroups!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every branch yields TYPE_GROUP, so onCreateViewHolder always takes its single arm.
        return if (itemsGroups != null && itemsGroups!!.size > 0)
            if (position < itemsGroups!!.size)
                TYPE_GROUP
            else
            TYPE_GROUP
        else
            TYPE_GROUP
    }

    companion object {
        private const val TYPE_GROUP = 0
    }

}
