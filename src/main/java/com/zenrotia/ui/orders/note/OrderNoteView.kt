/*
 * Callbacks through which the note presenter shows progress, errors and a finished save.
 */
package com.zenrotia.ui.orders.note

interface OrderNoteView {

    fun noNetwork()

    fun showError(resId: Int)

    fun showError(text: String)

    fun showProgress()

    fun hideProgress()

    fun onNote(status : Boolean)

}
