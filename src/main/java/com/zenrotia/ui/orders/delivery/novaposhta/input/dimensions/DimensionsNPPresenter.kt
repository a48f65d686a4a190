/*
 * Keeps the list of boxes in a ViewModel so it outlives view recreation, and acts as the adapter's
 * add/remove listener. bindView attaches a view and pushes the current list; each click changes
 * boxItems first, then tells the view which position changed.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input.dimensions

import androidx.lifecycle.ViewModel

import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel

import java.util.ArrayList

class DimensionsNPPresenter : ViewModel(), DimensionsNPAdapter.BoxItemsActionListener {
    companion object {
        val TAG = "DimensionsNPPresenter"
    }

    var boxItems: ArrayList<BoxItemModel>? = arrayListOf()

    private var view: DimensionsNPView? = null

    fun unbindView() {
        view = null
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    fun bindView(view: DimensionsNPView) {
        this.view = view
        view.showDimensions(boxItems)
    }

    override fun onClickRemoveItem(position: Int) {
        boxItems?.removeAt(position)
        view?.onItemRemoved(position)
    }

    override fun onClickAddItem() {
        boxItems?.add(BoxItemModel())
        boxItems?.let {
            // The new box is appended, so its index is the last one; for example, the size becomes
            // 3 after adding, giving position 2.
            val position = it.size - 1
            view?.onItemAdded(position)
        }
    }
}
