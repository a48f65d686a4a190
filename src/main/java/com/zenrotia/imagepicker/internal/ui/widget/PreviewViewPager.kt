package com.zenrotia.imagepicker.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import it.sephiroth.android.library.imagezoom.ImageViewTouch

/** The preview pager: a zoomed image is panned before the pager turns the page. */
class PreviewViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean =
        if (v is ImageViewTouch) v.canScroll(dx) || super.canScroll(v, checkV, dx, x, y)
        else super.canScroll(v, checkV, dx, x, y)
}
