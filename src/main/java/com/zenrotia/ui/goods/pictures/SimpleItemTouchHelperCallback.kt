/*
 * ItemTouchHelper first asks getMovementFlags whether a touched tile may move at all. It then
 * calls onMove for each tile the dragged one passes over, handing both positions to the adapter,
 * which does the reorder and reports whether it happened. Swiping is off and no swipe direction is
 * given, so user gestures never reach onSwiped.
 */
package com.zenrotia.ui.goods.pictures

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.ui.goods.product.ProductDetailsView

/**
 * Drag-to-reorder of the product pictures. A long press on a picture (the adapter makes them
 * long-clickable) starts the drag; the leading "add picture" tile (position 0) neither moves nor
 * takes a drop.
 */
class SimpleItemTouchHelperCallback(private val adapter: ProductDetailsView.PictureTouchHelperAdapter) :
    ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled() = true

    override fun isItemViewSwipeEnabled() = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags mean the tile at position 0 cannot be picked up at all.
        if (viewHolder.adapterPosition == 0) return 0
        // All four drag directions are allowed and no swipe direction, whatever the layout.
        val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Refusing a target below 1 keeps other tiles off the add tile's place: a move from 2 to 0
        // is rejected.
        if (viewHolder.adapterPosition < 1 || target.adapterPosition < 1) return false
        return adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }
}
