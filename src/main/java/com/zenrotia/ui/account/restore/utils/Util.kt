/*
 * Provides small view helpers that tolerate a null view: hiding the soft keyboard needs the
 * hosting Activity, which is found by unwrapping the context chain, while showing a long Snackbar
 * and capitalizing a string need no context.
 */
package com.zenrotia.ui.account.restore.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar

object Util {

    fun hideSoftKeyboard(context: Context, view: View?) {
        getActivity(context)?.let { activity ->
            if (view != null) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.applicationWindowToken, 0)
            }
        }
    }

    // Unwraps ContextWrapper chains until the hosting Activity is found
    private fun getActivity(context: Context?): Activity? {
        context ?: return null
        return if (context is Activity) context
        else (context as? ContextWrapper)?.let {
            // Recursion follows baseContext until an Activity appears; a context that is neither
            // an Activity nor a wrapper yields null, and hideSoftKeyboard then does nothing.
            getActivity(it.baseContext)
        }
    }

    fun showSnackBar(text: String, view: View?) {
        view?.let { Snackbar.make(it, text, Snackbar.LENGTH_LONG).show() }
    }

    fun capitalize(str: String): String {
        return str.capitalize()
    }
}
