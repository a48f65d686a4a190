/*
 * Top-level extension helpers for the image picker: view visibility and inset handling, keyboard
 * hiding, dp-to-pixel conversion, toasts, snackbars, layout inflation and language switching.
 * There is also a reflection-based converter that turns an object's non-empty fields into a map.
 * Each helper stands alone and shares no state with the others. Those that touch system services
 * or reflection catch exceptions and log them.
 */
package com.zenrotia.imagepicker.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import java.util.Locale

/** View */
fun View.removeFitsSystemPadding() {
    // WindowInsets and setOnApplyWindowInsetsListener need API 21, so older devices keep their
    // default inset handling.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
            val defaultInsets = insets.replaceSystemWindowInsets(
                insets.systemWindowInsetLeft, 0,
                insets.systemWindowInsetRight, insets.systemWindowInsetBottom
            )

            v.onApplyWindowInsets(defaultInsets)
            // Returning the modified insets passes the zeroed top on to whatever dispatches next.
            defaultInsets
        }
    }
}

/**
 * Reads every declared field by reflection, including private and static ones, and keys the map by
 * field name.
 */
fun Any.toMap(excludeSymbol: String?): HashMap<String, Any> {
    // With a null argument, the string "0" is excluded, so numeric fields holding 0 are dropped.
    val exSymbol: String = excludeSymbol ?: "0"
    val document = HashMap<String, Any>()
    try {
        val fields = this.javaClass.declaredFields
        fields.forEach {
            it.isAccessible = true
            val value = it.get(this)
            if (value != null) {
                // Comparison is by string form, so an Int 5 is skipped when excludeSymbol is "5";
                // empty strings are always skipped.
                if (value.toString().isNotEmpty() && value.toString() != exSymbol) {
                    // CREATOR is the static Parcelable factory field, which declaredFields also
                    // returns.
                    if (it.name != "CREATOR") {
                        document[it.name] = value
                    }
                }
            }
        }
    } catch (e: Exception) {
        // An exception on any field stops the loop, so the map returned holds only the fields read
        // before it.
        Log.e("toMap()", "toMap >>> ${e.message}")
    }
    return document
}

/** View */
fun View.gone() {
    // Only a VISIBLE view is hidden, so an INVISIBLE view stays INVISIBLE rather than becoming
    // GONE.
    if (visibility == View.VISIBLE)
        visibility = View.GONE
}

fun View.visible() {
    if (visibility == View.GONE || visibility == View.INVISIBLE)
        visibility = View.VISIBLE
}

fun View.invisible() {
    if (visibility == View.VISIBLE)
        visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Activity.hideKeyboard() {
    try {
        if (isDestroyed || isFinishing)
            return
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Without a focused view with a window token there is no window to hide the keyboard from,
        // so nothing happens.
        if (currentFocus != null && currentFocus?.applicationWindowToken != null)
            imm.hideSoftInputFromWindow(currentFocus?.applicationWindowToken, 0)
    } catch (e: Exception) {
        Log.e("ExFunctions", "hideKeyboard >>> ${e.message}")
    }
}

fun Int.dpToPx(ctx: Context): Int {
    // toInt truncates: 10 dp at density 2.625 gives 26.25 px, returned as 26.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        ctx.resources.displayMetrics
    ).toInt()
}

fun Float.dpToPx(ctx: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        ctx.resources.displayMetrics
    )
}

/* Toast */
fun View.toast(text: String) = Toast.makeText(context!!, text, Toast.LENGTH_SHORT).show()
fun View.toast(resId: Int) = Toast.makeText(context!!, resId, Toast.LENGTH_SHORT).show()
fun Activity.toast(text: String?) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
fun Activity.toast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

/* global */
fun ScrollView.focusOnView(view: View) {

    // Handler() binds to the calling thread's Looper, so this must be called from a thread with
    // one, normally the main thread.
    Handler().postDelayed({
        // view.bottom is measured relative to view's own parent, so the target is only right when
        // that parent is the scroll's content.
        scrollTo(0, view.bottom)
    }, 200)

}

fun snackbar(root: View, text: String?) {
    if (text == null) return
    try {
        val snackbar: Snackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
        // Reaches the Material snackbar text view so that long messages can wrap to up to 7 lines.
        snackbar.view
            .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            .maxLines = 7
        snackbar.show()
    } catch (e: Exception) {
        Log.e("ExFunctions", "makeToast >>> ${e.message}")
    }
}

/** Fragment */
fun Fragment.toast(text: String) = Toast.makeText(activity!!, text, Toast.LENGTH_SHORT).show()
fun Fragment.toast(resId: Int) = Toast.makeText(activity!!, resId, Toast.LENGTH_SHORT).show()

/**
 * With a null parent, the layout's root layout params are not resolved against any container.
 */
fun View.inflate(resId: Int): View =
    LayoutInflater.from(context).inflate(resId, null, false)

fun View.inflate(resId: Int, parent: ViewGroup): View =
    LayoutInflater.from(context).inflate(resId, parent, false)

val View.isVisible: Boolean get() = visibility == View.VISIBLE

/** Context */
fun Activity.setLang(lang: String) {
    try {
        /// set lang
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.setLocale(Locale(lang))
        resources.updateConfiguration(conf, dm)
    } catch (e: Exception) {
        Log.e("ExFunctions", "setLang() >>> ${e.message}")
    }
}

fun Fragment.setLang(lang: String) {
    try {
        /// set lang
        val dm = resources.displayMetrics
        val conf = resources.configuration
        conf.setLocale(Locale(lang))
        resources.updateConfiguration(conf, dm)
    } catch (e: Exception) {
        Log.e("ExFunctions", "setLang() >>> ${e.message}")
    }
}
