/*
 * Groups and products live in two lists that are read as one sequence: positions below groups.size
 * are groups, and every later position maps to a product by subtracting groups.size. The setters
 * only swap the lists and send no notification, so the caller must redraw after setting them.
 * Click listeners are attached once, when a holder is created, and read the holder's position at
 * click time, so a reused holder always reports the row it shows now.
 */
package com.zenrotia.ui.goods

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.ProductModel
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setVisible

/**
 * One level of the catalogue: the groups first, then the products. Clicks go to actionListener.
 */
class GoodsPageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var groups: ArrayList<GroupModel> = ArrayList()
    private var products: ArrayList<ProductModel> = ArrayList()
    var actionListener: GoodsPageActionsListener? = null

    val itemsProducts: ArrayList<ProductModel>? get() = products

    fun setItemsGroups(items: ArrayList<GroupModel>) {
        groups = items
    }

    fun setItemsProducts(items: ArrayList<ProductModel>) {
        products = items
    }

    /**
     * With 3 groups and 4 products there are 7 rows: positions 0 to 2 are groups and 3 to 6 are
     * products.
     */
    override fun getItemCount() = groups.size + products.size

    override fun getItemViewType(position: Int) = if (position < groups.size) TYPE_GROUP else TYPE_PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_GROUP -> GroupViewHolder(parent.inflate(R.layout.item_group, parent)).also { holder ->
                holder.itemView.setOnClickListener {
                    // A click during a removal or before layout has no position; skipping it
                    // avoids indexing the lists with -1.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    actionListener?.onGroupClick(groups[holder.adapterPosition])
                }
            }
            TYPE_PRODUCT -> ProductsAdapter.ViewHolder(parent.inflate(R.layout.item_product, parent)).also { holder ->
                holder.itemView.setOnClickListener {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // With 3 groups, a click on position 5 opens products[2].
                    actionListener?.onProductClick(products[holder.adapterPosition - groups.size])
                }
            }
            else -> throw IllegalArgumentException("Unexpected viewType value: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> holder.bind(groups[position])
            is ProductsAdapter.ViewHolder -> holder.bind(products[position - groups.size])
        }
    }

    /** Redraws the product row at this index of the products. */
    fun notifyProductItemChanged(position: Int) = notifyItemChanged(groups.size + position)

    class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: GroupModel) {
            // A null name leaves the group title empty.
            itemView.findViewById<TextView>(R.id.textGroupName).text = item.name?.capitalize()
            // The second line shows only for groups that have child groups.
            itemView.findViewById<TextView>(R.id.textGroupItems).setVisible(item.childGroupsIds.isNotEmpty())
        }
    }

    interface GoodsPageActionsListener {
        fun onGroupClick(item: GroupModel)
        fun onProductClick(item: ProductModel)
    }

    companion object {
        /**
         * The two view types follow the order of the lists, so groups always come before products.
         */
        private const val TYPE_GROUP = 0
        private const val TYPE_PRODUCT = 1
    }
}
