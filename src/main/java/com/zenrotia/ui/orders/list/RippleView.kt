/*
 * Draws a touch ripple as the view's foreground only while hover is on. The colour lives in a
 * field, so setRippleColor and setHover can be called in either order and the newest pair wins;
 * init clears both for a reused row.
 */
package com.zenrotia.ui.orders.list

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Part of an order row that shows a touch ripple in the colour set by setRippleColor, while
 * setHover(true) is on.
 */
class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var rippleColor = Color.TRANSPARENT
    private var hover = false

    /**
     * Back to no ripple, as a recycled row starts.
     */
    fun init() {
        rippleColor = Color.TRANSPARENT
        setHover(false)
    }

    fun setRippleColor(@ColorRes colorRes: Int, alpha: Float) {
        val color = ContextCompat.getColor(context, colorRes)
        // Only the alpha is scaled: an opaque colour with alpha 0.5 gets 255 * 0.5 = 127 after
        // truncation, while RGB stays as resolved.
        rippleColor = Color.argb((Color.alpha(color) * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        setHover(hover)
    }

    fun setHover(hover: Boolean) {
        this.hover = hover
        // The white ColorDrawable is the mask, which bounds the ripple to the view; the content
        // layer is null, so nothing is drawn when idle.
        foreground = if (hover) RippleDrawable(ColorStateList.valueOf(rippleColor), null, ColorDrawable(Color.WHITE)) else null
    }
}
