/*
 * Declares the callbacks the payments screen implements. These cover per-section progress toggles,
 * results for balances, quarodex balances, tariffs, package offers, invoices and payment cards,
 * and error display. They also cover the hooks for opening payment, choosing another pay way, the
 * finance phone, the regular payment and card URLs.
 */
package com.zenrotia.ui.payments

import com.zenrotia.data.model.network.payments.BalanceModel
import com.zenrotia.data.model.network.payments.BalanceQuarodexModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.PackageOfferModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsModel
import java.util.ArrayList

/**
 * View contract for the payments screen. Balances, quarodex balances, tariffs, packages and
 * invoices each have their own progress and error methods, so sections load and fail
 * independently.
 */
interface PaymentsView {
    fun showProgressBalance()
    fun hideProgressBalance()
    fun showQuarodexProgressBalance()
    fun hideQuarodexProgressBalance()
    fun showProgressTariff()
    fun hideProgressTariff()
    fun showProgressPackage()
    fun hideProgressPackage()
    fun showProgressInvoice()
    fun hideProgressInvoice()

    /**
     * A general progress pair, separate from the per-section pairs above.
     */
    fun showProgress()
    fun hideProgress()
    fun showBalances(result: ArrayList<BalanceModel>)
    fun showQuarodexBalances(result: BalanceQuarodexModel?)
    fun showTariffPackages(tariffPackagesResponse: TariffPackagesResponse?)
    fun showPackageOffers(result: ArrayList<PackageOfferModel>)
    /**
     * total_invoices is passed separately from the list, so it need not equal invoices.size.
     */
    fun showInvoices(invoices: ArrayList<InvoiceModel>, total_invoices: Long)
    /**
     * There are two overloads: one takes a string resource id and the other takes nullable raw
     * text.
     */
    fun showError(resId: Int)
    fun showError(text: String?)
    fun showErrorBalances(handleError: String?)
    fun showErrorQuarodexBalances(handleError: String?)
    fun showErrorTariffPackages(handleError: String?)
    fun showErrorPackageOffers(handleError: String?)
    fun showErrorInvoices(handleError: String?)
    fun noNetwork()
    /**
     * isAddFinancePhone carries the flag of the same name from makeInvoiceAndPay to the pay
     * screen.
     */
    fun onOpenPayActivity(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?, isAddFinancePhone: Boolean)
    /**
     * Receives an invoice id and an optional model, matching the parameters of makePay.
     */
    fun showAnotherPayWay(invoice_id: Long, invoiceModel: InvoiceModel?)
    fun onFinancePhone(finance_phone: String?)
    fun onRegularPayment(repeatingPayment: RepeatingPaymentDetailsModel?)
    fun showPaymentCards(result: GetPaymentCardsModel?)
    /**
     * Both URL callbacks receive a nullable user action URL: this one is for paying with a card,
     * and the next is for adding a card.
     */
    fun onPayPaymentCardUrl(user_action_url: String?)
    fun onAddPaymentCardUrl(user_action_url: String?)
}
