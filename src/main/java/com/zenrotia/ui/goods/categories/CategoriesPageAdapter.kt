/*
 * Shows suggested categories and regular categories in one RecyclerView list, with every suggested
 * item placed before the categories. The item count is the sum of both lists, and getItemViewType
 * picks the row kind by position. mapPosition turns a list position into an index in itemsCategory
 * by subtracting the number of suggestions. Each view holder gets a click listener when it is
 * created, which passes the model at the holder's current position to actionListener.
 */
package com.zenrotia.ui.goods.categories

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.utils.inflate

class CategoriesPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These items are shown first, so positions from 0 up to this list's size minus one belong to
     * them.
     */
    var itemsSuggestCategory: ArrayList<SuggestCategoryModel>? = null
    var itemsCategory: ArrayList<CategoryModel>? = null
    var actionListener: CategoriesPageActionsListener? = null

    /**
     * A null list counts as zero, so 3 suggestions and 5 categories give 8 rows.
     */
    override fun getItemCount(): Int {
        return (itemsSuggestCategory?.size ?: 0) + (itemsCategory?.size ?: 0)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoriesAdapter.ViewHolder -> {
                // The bind is skipped when the mapped index falls past the end of itemsCategory.
                if (this.mapPosition(position) < itemsCategory!!.size) {
                    holder.bind(itemsCategory!![this.mapPosition(position)])
                }
            }
            is SuggestCategoriesAdapter.ViewHolder -> {
                holder.bind(itemsSuggestCategory!![position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_CATEGORY -> {
                val holder =
                    CategoriesAdapter.ViewHolder(parent.inflate(R.layout.item_category, parent))
                holder.itemView.setOnClickListener {
                    val listener = actionListener
                    // adapterPosition is NO_POSITION when the holder is no longer tied to a data
                    // row, so the click is dropped instead of indexing the list with -1.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener?.onCategoryClick(itemsCategory!![mapPosition(holder.adapterPosition)])
                }
                return holder
            }

            TYPE_SUGGEST_CATEGORY -> {
                val holder = SuggestCategoriesAdapter.ViewHolder(
                    parent.inflate(R.layout.item_suggest_category, parent)
                )
                holder.itemView.setOnClickListener {
                    val listener = actionListener
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener?.onSuggestCategoryClick(itemsSuggestCategory!![holder.adapterPosition])
                }
                return holder
            }
            else -> throw IllegalArgumentException("Unexpected viewType value: $viewType")
        }
    }

    fun notifyProductItemChanged(position: Int) {
        notifyItemChanged((itemsCategory?.size ?: 0) + position)
    }

    interface CategoriesPageActionsListener {
        fun onCategoryClick(item: CategoryModel)
        fun onSuggestCategoryClick(item: SuggestCategoryModel)
    }

    /**
     * Past the suggestions, their count is subtracted: with 3 suggestions, position 4 maps to
     * category index 1.
     */
    private fun mapPosition(pos: Int): Int {
        when {
            (itemsSuggestCategory != null && itemsSuggestCategory!!.size > 0
                    && pos < itemsSuggestCategory!!.size) -> return pos
            else -> return pos - itemsSuggestCategory!!.size
        }
    }

    /**
     * This uses the same boundary as mapPosition, so a row's type and its index agree.
     */
    override fun getItemViewType(position: Int): Int {
        val totalCategories = itemsCategory?.size ?: 0
        return when {
            (itemsSuggestCategory != null && itemsSuggestCategory!!.size > 0
                    && position < itemsSuggestCategory!!.size) -> TYPE_SUGGEST_CATEGORY
            else -> TYPE_CATEGORY
        }
    }

    companion object {
        private const val TYPE_SUGGEST_CATEGORY = 1
        private const val TYPE_CATEGORY = 0
    }
}
