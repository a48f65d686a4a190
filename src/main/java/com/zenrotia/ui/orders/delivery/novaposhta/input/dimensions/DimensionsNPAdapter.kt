/*
 * Shows an editable list of boxes (weight, length, width, height) followed by one extra row that
 * holds an add button. Each text field writes its parsed number straight back into the matching
 * BoxItemModel in items as the user types; a value below the minimum gets an error mark but is
 * still stored. Add and remove clicks only go to boxItemsActionsListener, which has to change
 * items and notify the adapter, because the adapter itself never adds or removes entries.
 * Listeners are attached once per holder in onCreateViewHolder, and each one looks up its row
 * through adapterPosition when the event fires.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.R
import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.Utils
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.MetricHelper
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible

import kotlinx.android.synthetic.main.item_add_dimension_np.view.*
import kotlinx.android.synthetic.main.item_dimension_np.view.*

class DimensionsNPAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // View type ids returned by getItemViewType and switched on in onCreateViewHolder.
    companion object {
        val ITEM_VIEW = 0
        val ITEM_ADD_VIEW_BUTTON = 1
    }

    // Box entries shown above the add row; the text watchers mutate these objects in place, so
    // whoever holds this list sees the edits without any callback.
    var items = arrayListOf<BoxItemModel>()

    var boxItemsActionsListener: BoxItemsActionListener? = null

    override fun getItemCount(): Int {
        // One extra slot for the add row, so an empty list still shows one row, the add button.
        return items.size + 1
    }

    // The last position is always the "add" button
    override fun getItemViewType(position: Int): Int {
        // Example: with 3 items itemCount is 4, so positions 0–2 are boxes and position 3 is the
        // add button.
        return if (position == itemCount - 1) {
            ITEM_ADD_VIEW_BUTTON
        } else {
            ITEM_VIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ITEM_VIEW -> {
                val viewHolder = ViewHolder(parent.inflate(R.layout.item_dimension_np))
                viewHolder.itemView.removeDimensions.setOnClickListener {
                    // adapterPosition is -1 when the holder is not tied to a position, for example
                    // while it is being removed, and using it would index out of range.
                    if (viewHolder.adapterPosition == -1) return@setOnClickListener
                    boxItemsActionsListener?.onClickRemoveItem(viewHolder.adapterPosition)
                }
                viewHolder.itemView.weightEt.addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(text: Editable) {
                        if (viewHolder.adapterPosition == -1) return
                        // Weight must be at least 0.1; the error is only shown, and the next line
                        // stores the value anyway.
                        if (Utils.getFloatFromString(text.toString()) < 0.1) {
                            viewHolder.itemView.weightEt.error = viewHolder.itemView.context.getString(R.string.error_number_must_be_more_than_01)
                        }
                        items[viewHolder.adapterPosition].weight = Utils.getFloatFromString(text.toString())
                    }
                })
                viewHolder.itemView.lengthEt.addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(text: Editable) {
                        if (viewHolder.adapterPosition == -1) return
                        // Length, width and height share a minimum of 1, and like weight they are
                        // stored even when below it.
                        if (Utils.getFloatFromString(text.toString()) < 1f) {
                            viewHolder.itemView.lengthEt.error = viewHolder.itemView.context.getString(R.string.error_number_must_be_more_than_1)
                        }
                        items[viewHolder.adapterPosition].length = Utils.getFloatFromString(text.toString())
                    }
                })
                viewHolder.itemView.widthEt.addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(text: Editable) {
                        if (viewHolder.adapterPosition == -1) return
                        if (Utils.getFloatFromString(text.toString()) < 1f) {
                            viewHolder.itemView.widthEt.error = viewHolder.itemView.context.getString(R.string.error_number_must_be_more_than_1)
                        }
                        items[viewHolder.adapterPosition].width = Utils.getFloatFromString(text.toString())
                    }
                })
                viewHolder.itemView.heightEt.addTextChangedListener(object : TextWatcherImpl() {
                    override fun afterTextChanged(text: Editable) {
                        if (viewHolder.adapterPosition == -1) return
                        if (Utils.getFloatFromString(text.toString()) < 1f) {
                            viewHolder.itemView.heightEt.error = viewHolder.itemView.context.getString(R.string.error_number_must_be_more_than_1)
                        }
                        items[viewHolder.adapterPosition].height = Utils.getFloatFromString(text.toString())
                    }
                })
                return viewHolder
            }
            ITEM_ADD_VIEW_BUTTON -> {
                val viewHolder = AddButtonViewHolder(parent.inflate(R.layout.item_add_dimension_np))
                viewHolder.itemView.addDimensionCv.setOnClickListener { boxItemsActionsListener?.onClickAddItem() }
                // The row's height is fixed at 62 converted through MetricHelper.intToDp,
                // replacing whatever layout params the inflated view had.
                var params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MetricHelper.intToDp(62))
                viewHolder.itemView.layoutParams = params
                return viewHolder
            }
            else -> throw IllegalArgumentException("Unexpected viewType: $viewType")
        }
    }

    // The add-button holder has nothing to bind, and box holders only sit at positions below
    // items.size, so the index is in range.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bindView(items[position], position)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * setText below fires the watchers attached in onCreateViewHolder, so each field's text is
         * parsed again and written back into the same item.
         */
        fun bindView(item: BoxItemModel, position: Int) {
            // The first box can't be removed
            if (position == 0) {
                itemView.removeDimensions.gone()
            } else {
                itemView.removeDimensions.visible()
            }

            // Null and zero both show an empty field, so a stored 0 looks the same as a value that
            // was never entered.
            if (item.weight == null || item.weight == 0f) {
                itemView.weightEt.setText("")
            } else {
                itemView.weightEt.setText(item.weight?.let { Utils.getStringFromFloat(it) })
            }
            if (item.length == null || item.length == 0f) {
                itemView.lengthEt.setText("")
            } else {
                itemView.lengthEt.setText(item.length?.let { Utils.getStringFromFloat(it) })
            }
            if (item.width == null || item.width == 0f) {
                itemView.widthEt.setText("")
            } else {
                itemView.widthEt.setText(item.width?.let { Utils.getStringFromFloat(it) })
            }
            if (item.height == null || item.height == 0f) {
                itemView.heightEt.setText("")
            } else {
                itemView.heightEt.setText(item.height?.let { Utils.getStringFromFloat(it) })
            }
        }
    }

    class AddButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Implemented by DimensionsNPPresenter; it receives the holder's current position for removal
    // and no position for adding.
    interface BoxItemsActionListener {
        fun onClickRemoveItem(position: Int)
        fun onClickAddItem()
    }
}
