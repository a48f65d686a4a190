/*
 * Applies Roboto typefaces from the app's assets to text views, material edit texts and radio
 * buttons. The constants are asset paths. Each setFont overload skips a null view and asks
 * getNormalFont, which creates a fresh Typeface from the asset on every call.
 */
package com.zenrotia.utils.helpers

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import com.rengwuxian.materialedittext.MaterialEditText

object FontHelper {
    val REGULAR = "fonts/Roboto-Regular.ttf"
    val LIGHT = "fonts/Roboto-Light.ttf"
    val BOLD = "fonts/Roboto-Bold.ttf"
    val MEDIUM = "fonts/Roboto-Medium.ttf"

    fun setFont(textView: TextView?, font: String) {
        if (textView != null) {
            textView.typeface = getNormalFont(textView.context, font)
        }
    }

    fun setFont(textView: MaterialEditText?, font: String) {
        if (textView != null) {
            textView.typeface = getNormalFont(textView.context, font)
        }
    }

    /**
     * Any failure creating the typeface, such as a missing asset path, is swallowed and null is
     * returned; callers then assign that null as the view's typeface.
     */
    private fun getNormalFont(context: Context, font: String): Typeface? {
        var typeface: Typeface? = null
        try {
            typeface = Typeface.createFromAsset(context.assets, font)
        } catch (e: Exception) {
        }
        return typeface
    }

    fun setFont(appCompatRadioButton: AppCompatRadioButton?, font: String) {
        if (appCompatRadioButton != null) {
            appCompatRadioButton.typeface = getNormalFont(appCompatRadioButton.context, font)
        }
    }
}
