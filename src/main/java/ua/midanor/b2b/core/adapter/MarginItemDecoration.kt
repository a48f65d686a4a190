/*
 * Sets only the horizontal insets. RecyclerView asks each decoration for offsets per child during
 * layout, and these constant values fill the left and right sides while top and bottom are left
 * untouched.
 */
package ua.midanor.b2b.core.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same left and right margin, in pixels.
 */
class MarginItemDecoration(
    private val left: Int,
    private val right: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.right = right
    }
}
