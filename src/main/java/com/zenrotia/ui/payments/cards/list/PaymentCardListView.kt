/*
 * Defines the callbacks the payment-card presenter calls on its bound screen: progress toggling,
 * errors given as text or resource id, and one result callback per request.
 */
package com.zenrotia.ui.payments.cards.list

import com.zenrotia.ui.payWay.models.PaymentCardModel
import java.util.ArrayList

interface PaymentCardListView {

    fun showProgress()

    fun hideProgress()

    fun noNetwork()

    fun showError(text: String)

    fun showError(resId: Int)

    fun showErrorLoadingData()

    fun onFinancePhone(finance_phone: String?)

    fun onPaymentsCardsList(cards: ArrayList<PaymentCardModel>?)

    fun onAddPaymentCardUrl(user_action_url: String?)

    fun onDeletePaymentCard()

    fun onEditPaymentCard()
}
