/*
 * Implements every TextWatcher callback as a no-op with non-null parameters, so a subclass
 * overrides only the callbacks it needs, with the same types.
 */
package com.zenrotia.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that does nothing, so a subclass overrides only the callbacks it needs.
 */
open class TextWatcherImpl : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
