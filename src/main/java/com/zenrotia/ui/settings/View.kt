/*
 * Minimal view contract that shows an error given as text.
 */
package com.zenrotia.ui.settings

interface View {
    fun showError(error: String)
}
