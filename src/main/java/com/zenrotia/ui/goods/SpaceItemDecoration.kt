/*
 * Adds `topSpaceDp` of vertical space above the first item, below the last item, and below the
 * item at `specificPosItem`. With the default of -1, no adapter position matches, so only the two
 * ends of the list get space.
 */
package com.zenrotia.ui.goods

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenrotia.utils.dpToPx

class SpaceItemDecoration(
    val topSpaceDp: Int = 8,
    val specificPosItem: Int = -1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpaceDp.dpToPx(view.context)
        }
        // In a one-item list, the single item is both first and last, so it gets space above and
        // below.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = topSpaceDp.dpToPx(view.context)
        }
        if (parent.getChildAdapterPosition(view) == specificPosItem) {
            outRect.bottom = topSpaceDp.dpToPx(view.context)
        }
    }
}
