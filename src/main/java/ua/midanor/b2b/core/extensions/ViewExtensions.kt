/*
 * Keyboard and window-inset helpers for views and activities.
 */
package ua.midanor.b2b.core.extensions

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi

fun View.hideKeyboard() {
    if (context == null) return
    val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.removeFitsSystemPadding() {
    // Window inset listeners need API 21, so older devices are left unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        return

    // Sets the top system inset to zero before the view handles the insets, so a fitsSystemWindows
    // view gets no status bar padding but keeps its left, right and bottom insets.
    setOnApplyWindowInsetsListener { view, insets ->
        val consumed = insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft,
                0,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
        )
        view.onApplyWindowInsets(consumed)
        consumed
    }
}

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
fun Activity.hideKeyboardOld() {
    // Does nothing on an activity that is finishing or destroyed. With no focused view or no
    // window token there is nothing to hide.
    if (isDestroyed || isFinishing) return

    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val view = currentFocus
    if (view != null && view.applicationWindowToken != null)
        imm.hideSoftInputFromWindow(currentFocus?.applicationWindowToken, 0)
}
