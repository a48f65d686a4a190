/*
 * Runs the payment screen's requests through PaymentsInteractor and sends the results to an
 * attached PaymentsView. Each request method shows a progress indicator, subscribes to the
 * interactor's stream, hides the indicator, and then either calls a view method with the result or
 * passes the throwable to handleError for an error code and message. All subscriptions share one
 * CompositeDisposable, which is cleared in unbindView and disposed in onCleared. The view is
 * nullable and every call on it is a safe call, so results that arrive while no view is bound are
 * dropped. makeInvoiceAndPay builds a request map and creates an invoice, then either chains into
 * makePay or hands the invoice to the view.
 */
package com.zenrotia.ui.payments

import android.util.Log

import androidx.lifecycle.ViewModel

import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.payments.CustomSumModel
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.data.model.network.payments.OrderInfoModel
import com.zenrotia.data.model.network.payments.RepeatingPaymentDetailsModel
import com.zenrotia.data.model.network.payments.ServiceModel
import com.zenrotia.data.model.network.payments.TariffPackageModel
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.utils.NetworkUtil

import io.reactivex.disposables.CompositeDisposable

class PaymentsPresenter(private val paymentsInteractor: PaymentsInteractor) : ViewModel(), IPaymentsPresenter {
    private var view: PaymentsView? = null
    private val compositeSubscription = CompositeDisposable()

    /**
     * One flag is shared by all requests. The balance, Quarodex, invoice, package, tariff,
     * card-adding and pay requests set it to true. Success handlers set it back to false, and so
     * does handleError. getRegularPayment, getFinancePhone and getPaymentCards never change it.
     */
    var isLoading: Boolean = false
        private set
    /**
     * Only getRegularPayment writes this, and only on a successful response, so it keeps its last
     * value when a later request fails.
     */
    var regularPaymentInfo: RepeatingPaymentDetailsModel? = null
    /**
     * Inside makeInvoiceAndPay, the parameter of the same name shadows this property.
     */
    var selectedQuaroDex: Any? = null

    /**
     * Replaces any view bound earlier; results reach a view only while one is bound.
     */
    fun bindView(_view: PaymentsView) {
        this.view = _view
    }

    fun unbindView() {
        this.view = null
        // clear() cancels running requests but keeps the CompositeDisposable usable, so requests
        // started after bindView is called again still run.
        compositeSubscription.clear()
    }

    /**
     * unbindView clears first; dispose then leaves the container permanently disposed, so RxJava
     * disposes anything added to it afterwards straight away.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
        if (!compositeSubscription.isDisposed) {
            compositeSubscription.dispose()
        }
    }

    override fun getBalances() {
        isLoading = true
        view?.showProgressBalance()
        compositeSubscription.add(
                paymentsInteractor.getBalances()
                        .subscribe({ response ->
                            view?.hideProgressBalance()
                            // A response that fails this check hides the progress indicator but
                            // shows nothing, not even an error.
                            if (response.isSuccess && response.result != null) {
                                view?.showBalances(response.result!!)
                            }
                            isLoading = false
                        }, { e ->
                            view?.hideProgressBalance()
                            // For a NoNetworkException the message is empty, because handleError
                            // calls view.noNetwork() instead of reading a message.
                            view?.showErrorBalances(handleError(e).second)
                        }))
    }

    override fun getRegularPayment() {
        compositeSubscription.add(
                paymentsInteractor.getRegularPayment()
                        .subscribe({ response ->
                            if (response.isSuccess && response.result != null) {
                                // The view is notified before the property is stored, and
                                // repeating_payment may be null in both places. On error,
                                // handleError's result is discarded, so the view gets no message.
                                view?.onRegularPayment(response.result?.repeating_payment)
                                regularPaymentInfo = response.result?.repeating_payment
                            }
                        }, { e ->handleError(e) }))
    }

    override fun getQuarodexBalances() {
        isLoading = true
        view?.showQuarodexProgressBalance()
        compositeSubscription.add(
                paymentsInteractor.getQuarodexBalances()
                        .subscribe({ response ->
                            view?.hideQuarodexProgressBalance()
                            // Only isSuccess is checked here, so a null result is passed on to the
                            // view.
                            if (response.isSuccess) {
                                view?.showQuarodexBalances(response.result)
                            }
                            isLoading = false
                        }, { e ->
                            view?.hideQuarodexProgressBalance()
                            view?.showErrorQuarodexBalances(handleError(e).second)
                        }))
    }

    override fun getInvoices() {
        isLoading = true
        view?.showProgressInvoice()
        compositeSubscription.add(
                paymentsInteractor.getInvoices()
                        .subscribe({ response ->
                            view?.hideProgressInvoice()
                            // The invoice list must be non-null as well; total_invoices is passed
                            // alongside it unchecked.
                            if (response.isSuccess && response.result != null && response.result!!.invoices != null) {
                                view?.showInvoices(response.result!!.invoices!!, response.result!!.total_invoices)
                            }
                            isLoading = false
                        }, { e ->
                            view?.hideProgressInvoice()
                            view?.showErrorInvoices(handleError(e).second)
                        }))
    }

    override fun getPackageOffers() {
        isLoading = true
        view?.showProgressPackage()
        compositeSubscription.add(
                paymentsInteractor.getPackageOffers()
                        .subscribe({ response ->
                            view?.hideProgressPackage()
                            if (response.isSuccess && response.result != null) {
                                view?.showPackageOffers(response.result!!)
                            }
                            isLoading = false
                        }, { e ->
                            view?.hideProgressPackage()
                            view?.showErrorPackageOffers(handleError(e).second)
                        }))
    }

    override fun getTariffPackages() {
        isLoading = true
        view?.showProgressTariff()
        compositeSubscription.add(
                paymentsInteractor.getTariffPackages()
                        .subscribe({ response ->
                            view?.hideProgressTariff()
                            // No status check is made: the whole response goes to the view.
                            view?.showTariffPackages(response)
                            isLoading = false
                        }, { e ->
                            view?.hideProgressTariff()
                            view?.showErrorTariffPackages(handleError(e).second)
                        }))
    }

    override fun getFinancePhone() {
        view?.showProgress()
        compositeSubscription.add(
                paymentsInteractor.getFinancePhone()
                        .subscribe({ response ->
                            view?.hideProgress()
                            // Any status other than "ok", or a null result, still produces a
                            // callback with null, so the view always hears back, on error too.
                            if (response.status == "ok" && response.result != null) {
                                view?.onFinancePhone(response.result!!.finance_phone)
                            } else {
                                view?.onFinancePhone(null)
                            }
                        }, { e ->
                            view?.hideProgress()
                            view?.showError(handleError(e).second)
                            view?.onFinancePhone(null)
                        }))
    }

    override fun getPaymentCards() {
        // No dedicated indicator is used; the invoice and tariff indicators are shown together.
        view?.showProgressInvoice()
        view?.showProgressTariff()
        compositeSubscription.add(
                paymentsInteractor.getPaymentCards()
                        .subscribe({ response ->
                            view?.hideProgressInvoice()
                            view?.hideProgressTariff()
                            if (response.status == "ok") {
                                view?.showPaymentCards(response.result)
                            } else {
                                view?.showPaymentCards(null)
                            }
                        }, { e ->
                            view?.hideProgressInvoice()
                            view?.hideProgressTariff()
                            // The error skips handleError, so isLoading stays unchanged and the
                            // view receives the same null as for a non-"ok" status.
                            view?.showPaymentCards(null)
                        }))
    }

    // Returns the error code and message; both stay 0 and "" when they can't be read.
    override fun handleError(throwable: Throwable): Pair<Int, String> {
        // Example: a NoNetworkException returns (0, "") after calling view.noNetwork(). Any other
        // throwable returns the code and message from NetworkErrorHandler.
        var code = 0
        var message = ""
        try {
            if (throwable is NoNetworkException) {
                view?.noNetwork()
            } else {
                val resp = NetworkErrorHandler().errorHandler(throwable)
                message = resp.message
                code = resp.code
            }
            // The error branches of the getters rely on this line to reset the flag. If
            // errorHandler throws, the flag stays true and (0, "") is returned.
            isLoading = false
        } catch (ex: Exception) {
            Log.e(TAG, "handleError >>> ${ex.message}")
        }

        return Pair(code, message)
    }

    override fun addPaymentCard() {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(
                paymentsInteractor.addPaymentCard()
                        .subscribe({ response ->
                            view?.hideProgress()
                            isLoading = false
                            // The user_action_url is handed to the view to open.
                            if (response.status == "ok" && response.result != null) {
                                view?.onAddPaymentCardUrl(response.result!!.user_action_url)
                            } else {
                                view?.showError(R.string.something_wrong)
                            }
                        }, { e ->
                            view?.hideProgress()
                            handleError(e)
                            isLoading = false
                        }))
    }

    override fun makePay(invoice_id: Long, card_id: Int?, invoiceModel: InvoiceModel?) {
        // With no network the method returns silently: the view gets no callback and isLoading is
        // left unchanged.
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(
                paymentsInteractor.makePay(invoice_id, card_id)
                        .subscribe({ response ->
                            view?.hideProgress()
                            isLoading = false
                            if (response.status == "ok" && response.result != null) {
                                view?.onPayPaymentCardUrl(response.result!!.user_action_url)
                            } else {
                                view?.showError(R.string.something_wrong)
                            }
                        }, { e ->
                            view?.hideProgress()
                            // Example: a code of 402 offers another pay way for the same invoice.
                            // A code of 0 (no network or unreadable error) or 3xx only goes
                            // through handleError.
                            if (handleError(e).first >= 400) {
                                view?.showAnotherPayWay(invoice_id, invoiceModel)
                            }
                            isLoading = false
                        }))
    }

    override fun makeInvoiceAndPay(selectedQuaroDex: Any?,
                                   card_id: Int?,
                                   flowPay: Boolean,
                                   isAddFinancePhone: Boolean,
                                   type: String?,
                                   repeatingPaymentDetailsModel: RepeatingPaymentDetailsModel?) {
        // With no network, nothing is sent and the view gets no callback.
        if (!NetworkUtil.isNetworkAvailable()) {
            return
        }

        val map = HashMap<String, Any>()
        // Only the presence of type matters; its value is never put in the map.
        if (!type.isNullOrEmpty()) {
            map["source_id"] = "mobile_app:android_push"
        }
        // For any other type, or null, the map holds at most source_id.
        if (selectedQuaroDex != null) {
            if (selectedQuaroDex is TariffPackageModel) {
                map["service_id"] = selectedQuaroDex.service_id
                map["period_id"] = selectedQuaroDex.period
            } else if (selectedQuaroDex is CustomSumModel) {
                map["service_id"] = selectedQuaroDex.service_id
                map["period_id"] = selectedQuaroDex.period
                map["payment_sum"] = selectedQuaroDex.sum.toString()
                repeatingPaymentDetailsModel?.run {
                    // A non-null price from the repeating-payment details overrides the sum
                    // written just above.
                    price?.let { map["payment_sum"] = it }
                    minimum_balance?.let { map["minimum_balance"] = it }
                    // this.type is the model's field, not the method's type parameter.
                    this.type?.let { map["rp_payment_type_id"] = it }
                }
            }
        }

        // isLoading is not set to true here, yet the handlers below reset it.
        view?.showProgress()
        compositeSubscription.add(
                paymentsInteractor.makeInvoiceAndPay(map)
                        .subscribe({ response ->
                            view?.hideProgress()
                            isLoading = false
                            // This endpoint reports success as "success", not "ok". A successful
                            // response with a null result does nothing at all. A result without
                            // invoice_info shows the generic error.
                            if (response != null && response.status == "success") {
                                if (response.result != null) {
                                    if (response.result!!.invoice_info != null) {
                                        if (flowPay) {

                                            // makePay rechecks the network and adds its own
                                            // subscription. The converted InvoiceModel is used
                                            // there only when payment fails with a code of 400 or
                                            // more.
                                            makePay(
                                                    response.result!!.invoice_info!!.invoice_id,
                                                    card_id,
                                                    convertInvoiceModel(response.result!!.invoice_info!!))
                                        } else {
                                            view?.onOpenPayActivity(response.result!!.invoice_info!!,
                                                    isAddFinancePhone)
                                        }
                                    } else {
                                        view?.showError(R.string.something_wrong)
                                    }
                                }
                            } else {
                                view?.showError(R.string.something_wrong)
                            }
                        }, { e ->
                            view?.hideProgress()
                            handleError(e)
                            isLoading = false
                        }))
    }

    /**
     * A null input gives null. A missing order_info or services list throws inside the try, so the
     * caller gets null rather than a partial invoice.
     */
    override fun convertInvoiceModel(invoice_info: CreateInvoiceResponse.InvoiceInfoModel?): InvoiceModel? {
        var invoiceModel: InvoiceModel? = null
        try {
            if (invoice_info != null) {
                invoiceModel = InvoiceModel()
                invoiceModel.invoice_id = invoice_info.invoice_id
                invoiceModel.can_be_paid = invoice_info.isCan_be_paid
                invoiceModel.date_created = invoice_info.date_created
                invoiceModel.date_expired = invoice_info.date_expired
                invoiceModel.email_recipient = invoice_info.email_recipient
                invoiceModel.invoice_no = invoice_info.invoice_no

                val modelOI = OrderInfoModel()
                modelOI.discount = invoice_info.order_info!!.discount
                modelOI.total_with_discount = invoice_info.order_info!!.total_with_discount
                modelOI.total_without_vat = invoice_info.order_info!!.total_without_vat
                modelOI.vat_amount = invoice_info.order_info!!.vat_amount
                invoiceModel.order_info = modelOI

                // modelOI is already attached to invoiceModel, so the list filled below is the one
                // the invoice holds.
                modelOI.services = ArrayList()
                for (item in invoice_info.order_info!!.services!!) {
                    modelOI.services!!.add(ServiceModel(item.service_name,
                            item.service_price,
                            item.service_price_without_discount))
                }
            }
        } catch (e: Exception) {
            // A partly converted invoice is not returned
            invoiceModel = null
            Log.e(TAG, "convertInvoiceModel >>> ${e.message}")
        }
        return invoiceModel
    }

    companion object {
        const val TAG = "PaymentsPresenter"
    }
}
