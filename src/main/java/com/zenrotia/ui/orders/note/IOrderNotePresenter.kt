/*
 * Contract for a presenter that saves an order note and handles failures.
 */
package com.zenrotia.ui.orders.note

interface IOrderNotePresenter {

    fun addNote(order_id: Long, text: String)

    fun handleError(throwable: Throwable)

}
