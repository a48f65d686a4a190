/*
 * Offsets and drawing share one test, hasDivider, so the space kept under a row and the line drawn
 * in it always agree. getItemOffsets keeps room for the divider's height below each row that gets
 * one. onDraw then paints the divider into that gap for every child that is currently attached.
 * onDraw reads havePadding on every draw, so a call to setHavePadding takes effect at the next
 * redraw.
 */
package com.zenrotia.ui.goods

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.utils.dpToPx

/**
 * Divider lines under the rows of a vertical list, except under the row at [lastPositionOfSection]
 * (the last row of the first section, which a space follows instead; -1 for none). With padding,
 * the lines start 16 dp in from the left.
 */
class MyDividerItemDecoration(
    context: Context,
    private val lastPositionOfSection: Int,
    orientation: Int
) : DividerItemDecoration(context, orientation) {

    private var havePadding = true

    fun setHavePadding(havePadding: Boolean) {
        this.havePadding = havePadding
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // A row being removed or not bound yet has no position and gets no divider. With -1 passed
        // as lastPositionOfSection no real position matches, so every bound row gets one.
        return position != RecyclerView.NO_POSITION && position != lastPositionOfSection
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a drawable the offset is 0, so the rows take no extra space.
        if (hasDivider(view, parent)) outRect.set(0, 0, 0, drawable?.intrinsicHeight ?: 0)
        else outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = drawable ?: return
        // The left inset is the list's own padding plus 16 dp turned into pixels by dpToPx, or
        // only the padding when havePadding is false.
        val left = parent.paddingLeft + if (havePadding) 16.dpToPx(parent.context) else 0
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // Adding the bottom margin and translationY makes each line follow its row while item
            // animations move it.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY.toInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }

    companion object {
        /**
         * Lets callers pass the orientation without naming the parent class.
         */
        const val VERTICAL = DividerItemDecoration.VERTICAL
    }
}
