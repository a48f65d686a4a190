/*
 * A MaterialEditText subclass that turns the cursor off on Android 8.0 devices whose brand is in a
 * fixed list, when an email-type field changes focus. After that check, the event always passes on
 * to the normal focus handling.
 */
package com.zenrotia.ui.customviews

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import com.rengwuxian.materialedittext.MaterialEditText
import java.util.Locale

class FixedMaterialEditText : MaterialEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val brandsNeedingWorkaround = arrayOf(
        "redmi",
        "xiaomi",
        "poco",
        "pocophone"
    )

    // On Android 8.0 email fields of the listed brands get their cursor hidden
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // The input type must exactly equal text plus one email variation, so extra flags such as
        // no-suggestions skip the workaround. The brand is lowercased with Locale.ROOT so that a
        // brand like Xiaomi still matches.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            && (inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    || inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS)
            && Build.BRAND.toLowerCase(Locale.ROOT) in brandsNeedingWorkaround) {
            isCursorVisible = false
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }
}
