/*
 * Binds a list of categories to RecyclerView rows built from the item_category layout. The list
 * may be null, and then the adapter reports zero rows. As in the product list, each holder gets
 * one click listener when it is created. That listener resolves the current position on tap and
 * hands the category to `categoryActionListener`. `bind` sets the capitalized name, a highlight
 * colour for the checked category, and special styling for the entry with id -1.
 */
package com.zenrotia.ui.goods.categories

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.setFont

class CategoriesAdapter : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    companion object {}

    var items: ArrayList<CategoryModel>? = null
    var categoryActionListener: CategoryActionListener? = null

    interface CategoryActionListener {
        fun onCategoryClick(item: CategoryModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent.inflate(R.layout.item_category, parent))
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            // Taps are dropped while the listener is null.
            categoryActionListener?.let { it.onCategoryClick(items!![holder.adapterPosition]) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items!![position])
    }

    override fun getItemCount() = items?.size ?: 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: CategoryModel) {
            // `capitalize` only upper-cases the first character, so "tools" shows as "Tools"; a
            // null name leaves the text empty.
            itemView.findViewById<TextView>(R.id.textGroupName).text = item.name?.capitalize()

            if (item.isChecked) {
                // Colours come from the application context rather than the row's own context.
                itemView.findViewById<TextView>(R.id.textGroupName)
                    .setTextColor(ContextCompat.getColor(App.appContext, R.color.yellow_tab))
            } else {
                itemView.findViewById<TextView>(R.id.textGroupName)
                    .setTextColor(ContextCompat.getColor(App.appContext, R.color.textColor))
            }

            // The entry with id -1 is drawn in bold with no child indicator; all other entries use
            // the regular font and show the indicator only when `hasChildren` is set. The font and
            // visibility are set in both branches so that recycled rows do not keep the other
            // style.
            if (item.id == -1L) {
                itemView.findViewById<TextView>(R.id.textGroupItems).gone()
                itemView.findViewById<TextView>(R.id.textGroupName).setFont(R.font.roboto_bold)
            } else {

                if (item.hasChildren) {
                    itemView.findViewById<TextView>(R.id.textGroupItems).visible()
                } else {
                    itemView.findViewById<TextView>(R.id.textGroupItems).gone()
                }

                itemView.findViewById<TextView>(R.id.textGroupName).setFont(R.font.roboto_regular)
            }
        }
    }
}
