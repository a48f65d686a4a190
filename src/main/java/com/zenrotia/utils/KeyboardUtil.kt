/*
 * Registers a global layout listener on the window's decor view at construction. On every layout
 * pass it sets contentView's bottom padding to the keyboard's height, or back to 0. disable
 * removes the listener.
 */
package com.zenrotia.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps contentView above the soft keyboard: while the keyboard is open the view gets a bottom
 * padding of the keyboard's height.
 */
class KeyboardUtil(activity: Activity, private val contentView: View) {

    private val decorView: View = activity.window.decorView

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        decorView.getWindowVisibleDisplayFrame(visible)
        // The visible frame ends where the keyboard begins, so root height minus the frame's
        // bottom is the covered height: 2000 minus 1200 gives 800.
        val keyboardHeight = decorView.rootView.height - visible.bottom
        val padding = if (keyboardHeight > 0) keyboardHeight else 0
        // Padding is set only when it changes, because setPadding causes another layout pass,
        // which would call this listener again.
        if (contentView.paddingBottom != padding) {
            contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, padding)
        }
    }

    init {
        decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun disable() {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
