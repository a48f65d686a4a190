/*
 * Base view contract with a single callback that reports an error message.
 */
package com.zenrotia.ui.store.view.fragments

interface View {

    fun showError(error: String)

}
