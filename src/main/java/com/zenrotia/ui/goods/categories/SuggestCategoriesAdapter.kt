/*
 * Lists suggested categories from a list the caller assigns. The entry with id -1 is drawn as a
 * bold header with the item text hidden, and every other entry is drawn in regular weight with
 * that text visible.
 */
package com.zenrotia.ui.goods.categories

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.utils.extensions.setFont
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import kotlinx.android.synthetic.main.item_suggest_category.view.*

class SuggestCategoriesAdapter : RecyclerView.Adapter<SuggestCategoriesAdapter.ViewHolder>() {

    // A null list gives zero rows in getItemCount, so onBindViewHolder never runs against null.
    var items: ArrayList<SuggestCategoryModel>? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = parent.inflate(R.layout.item_suggest_category, parent)
        return ViewHolder(layout)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: SuggestCategoryModel) {

            itemView!!.textGroupName.text = item.name?.capitalize()
            itemView!!.textGroupItems.visible()
            // Id -1 marks the "Recommended" header that the presenter prepends at the top level.
            // Both branches set the font and visibility because recycled holders keep the previous
            // row's state.
            if (item.id == -1L) {
                itemView!!.textGroupItems.gone()
                itemView!!.textGroupName.setFont(R.font.roboto_bold)
            } else {
                itemView!!.textGroupItems.visible()
                itemView!!.textGroupName.setFont(R.font.roboto_regular)
            }
        }
    }

    companion object
}
