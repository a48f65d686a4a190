/*
 * Declares what the card list screen asks of its presenter: load the finance phone and cards, add,
 * delete or edit cards, and map errors.
 */
package com.zenrotia.ui.payments.cards.list

interface IPaymentCardListPresenter {

    fun deletePaymentCard(id: Int)

    fun editPaymentCard(id: Int, primary: Boolean = true, alias: String? = "")

    fun getPaymentCards()

    fun addPaymentCard()

    fun getFinancePhone()

    fun handleError(throwable: Throwable, isShowErrorLoadingData: Boolean = false): String?
}
