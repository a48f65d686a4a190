/*
 * Adds no behaviour of its own: the three constructors only forward to the matching
 * MaterialEditText constructors, so layout inflation and code can both create it.
 */
package com.zenrotia.ui.custom

import android.content.Context
import android.util.AttributeSet
import com.rengwuxian.materialedittext.MaterialEditText

/**
 * Edit text with a floating label, hint and error line, used where a layout names it.
 */
class ExtendedEditText : MaterialEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
