/*
 * Shows an editable list of wholesale price tiers in a RecyclerView, followed by one trailing
 * "add" row. Each price row gets its text watchers once, in onCreateViewHolder, and on every edit
 * they look up the row by its current adapterPosition and write the text straight back into the
 * matching item. Add and remove taps go to the listener; the adapter itself never inserts or
 * deletes entries. Binding, the watchers and the add click all read items with !!, so it has to be
 * assigned before any of them run.
 */
package com.zenrotia.ui.goods.saletype

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.utils.inflate
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.Utils
import com.zenrotia.utils.helpers.MetricHelper

class WholesalePricesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * While null, getItemCount reports one row, so only the add button is shown.
     */
    var items: ArrayList<WholesalePriceViewModel>? = null
    var wholesaleItemsActionsListener: WholesaleItemsActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW -> {
                val viewHolder = ViewHolder(parent.inflate(R.layout.item_sale_type_wholesale_extra))
                viewHolder.itemView.findViewById<TextView>(R.id.buttonRemoveWholesalePrice).setOnClickListener {
                    // adapterPosition is NO_POSITION while a row is being removed or not yet laid
                    // out, so the tap is ignored then.
                    if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    wholesaleItemsActionsListener?.onClickRemoveWholesaleItem(viewHolder.adapterPosition)
                }
                viewHolder.itemView.findViewById<MaterialEditText>(R.id.editWholesalePrice).addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                        // The model is changed in place without notifying the adapter, so a
                        // recycled row rebinds with what the user typed.
                        items!![viewHolder.adapterPosition].price = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                viewHolder.itemView.findViewById<MaterialEditText>(R.id.editWholesaleFrom).addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Same position guard as the price watcher; the count is stored as raw
                        // text and is only parsed when the row is bound.
                        if (s == null || viewHolder.adapterPosition == RecyclerView.NO_POSITION)
                            return
                        items!![viewHolder.adapterPosition].countToOrder = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                })

                viewHolder
            }
            ITEM_ADD_VIEW_BUTTON -> {
                val viewHolder = AddButtonViewHolder(parent.inflate(R.layout.item_add_wholesale_price))
                viewHolder.itemView.setOnClickListener {
                    // At six entries the tap is ignored; at five or fewer the request goes to the
                    // listener, so repeated single additions stop at six.
                    if (items!!.size > 5) return@setOnClickListener
                    wholesaleItemsActionsListener?.onClickAddWholesaleItem()
                }
                // The 96 is passed through MetricHelper.intToDp and replaces the inflated row's
                // own layout params.
                val height = 96
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MetricHelper.intToDp(height))
                viewHolder.itemView.layoutParams = params
                viewHolder
            }
            else -> throw IllegalArgumentException("Unexpected viewType: $viewType")
        }
    }

    // One extra row at the end for the "add" button
    override fun getItemCount() = (items?.size ?: 0) + 1

    override fun getItemViewType(position: Int): Int {
        // With 3 items itemCount is 4, so position 3 is the add button and positions 0 to 2 are
        // price rows.
        return if (position == itemCount - 1) ITEM_ADD_VIEW_BUTTON else ITEM_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // AddButtonViewHolder has no data, so only price rows are bound.
        when (holder) {
            is ViewHolder -> holder.bindView(items!![position])
        }
    }

    class AddButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(item: WholesalePriceViewModel) = with(itemView) {
            itemView.findViewById<TextView>(R.id.buttonRemoveWholesalePrice).setVisible(item.canBeDeleted)
            itemView.findViewById<TextView>(R.id.textCurrency).text = item.currency
            itemView.findViewById<TextView>(R.id.textMeasure).text = item.measurement

            // Zero-like strings are cleared so the field shows empty; other prices are
            // reformatted, for example "12.5" shows as "12.50". Because the watchers are already
            // attached, setText can write the formatted text back into the item.
            if (item.price.isEmpty() || item.price == "0" || item.price == "0.00" || item.price == "0.0") {
                itemView.findViewById<MaterialEditText>(R.id.editWholesalePrice).setText("")
            } else {
                itemView.findViewById<MaterialEditText>(R.id.editWholesalePrice)
                    .setText("%.2f".format(Utils.getFloatFromString(item.price)))
            }
            if (item.countToOrder.isEmpty() || item.countToOrder == "0" || item.countToOrder == "0.00" || item.countToOrder == "0.0") {
                itemView.findViewById<MaterialEditText>(R.id.editWholesaleFrom).setText("")
            } else {
                // The count is shown through Float's toString, so a whole number such as 3 appears
                // as "3.0".
                itemView.findViewById<MaterialEditText>(R.id.editWholesaleFrom).setText(Utils.getFloatFromString(item.countToOrder).toString())
            }
        }
    }

    /**
     * Only the add and remove callbacks are invoked from this adapter.
     */
    interface WholesaleItemsActionListener {
        fun handleError(error: Throwable)
        fun getMeasureUnits()
        fun getCurrencyUnits()
        fun onClickAddWholesaleItem()
        fun onClickRemoveWholesaleItem(itemPosition: Int)
    }

    /**
     * View types returned by getItemViewType; ITEM_ADD_VIEW_BUTTON is used only for the last
     * position.
     */
    companion object {
        val ITEM_VIEW = 0
        val ITEM_ADD_VIEW_BUTTON = 1
    }
}
