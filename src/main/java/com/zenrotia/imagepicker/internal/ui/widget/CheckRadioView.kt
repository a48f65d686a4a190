package com.zenrotia.imagepicker.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The "original" switch of the picker's bottom bar. */
class CheckRadioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var checked = false
        set(value) {
            field = value
            setImageResource(if (value) android.R.drawable.radiobutton_on_background else android.R.drawable.radiobutton_off_background)
        }

    init {
        checked = false
    }
}
