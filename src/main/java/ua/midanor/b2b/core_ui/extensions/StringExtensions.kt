/*
 * Parses an HTML string into styled Spanned text, in compact mode on API 24 and above and with the
 * legacy parser below that.
 */
package ua.midanor.b2b.core_ui.extensions

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.formatFromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(this)
    }
}
