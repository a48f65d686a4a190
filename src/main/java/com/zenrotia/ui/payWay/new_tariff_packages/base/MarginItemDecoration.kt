package com.zenrotia.ui.payWay.new_tariff_packages.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Left and right margins (px) around each page of the tariff ViewPager2.
 */
class MarginItemDecoration(private val left: Int, private val right: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.right = right
    }
}
