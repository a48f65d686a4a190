/*
 * Drives an invoice screen with paid and unpaid invoice lists through a bound InvoiceListView, and
 * also handles the finance-phone, payment-card and payment requests. Each action shows a progress
 * indicator on the view and subscribes to a PaymentsInteractor request. The subscription is added
 * to one CompositeDisposable; the callback then hides the indicator and forwards the result, or
 * sends the failure through handleError. The two lists keep separate loading and first-load flags,
 * so a paged request for one list leaves the other's state alone. Results reach the screen only
 * after bindView; unbindView or onCleared drops the view and disposes of pending requests.
 */
package com.zenrotia.ui.payments.invoice

import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import io.reactivex.disposables.CompositeDisposable

class InvoiceListPresenter(private val paymentsInteractor: PaymentsInteractor) : ViewModel(), IInvoiceListPresenter {

    companion object {
        const val TAG = "InvoiceListPresenter"
    }

    private var view: InvoiceListView? = null
    /**
     * Collects every pending request, so unbinding can cancel them all at once and no callback
     * reaches a dropped view.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Stays true until a page for that list succeeds. While true, a load shows the full progress
     * indicator; after that, only the bottom loader. A failed first load leaves it true, so a
     * retry shows full progress again.
     */
    private var firstLoadPaid = true
    private var firstLoadUnPaid = true

    private val invoicesPaid = ArrayList<InvoiceModel>()
    private val invoicesUnPaid = ArrayList<InvoiceModel>()

    /**
     * Set when a page request starts and cleared in both its success and error callbacks; callers
     * can read it but only this class sets it.
     */
    var isLoadingPaid: Boolean = false
        private set
    var isLoadingUnPaid: Boolean = false
        private set

    fun bindView(_view: InvoiceListView) {
        this.view = _view
    }

    fun unbindView() {
        view = null
        // clear() disposes of pending requests but, unlike dispose(), leaves the container usable,
        // so a later bindView followed by a load still works.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Runs when the ViewModel is destroyed, releasing the view and any pending request.
        unbindView()
    }

    /**
     * Routes to the paid or unpaid loader, passing isFirstLoad through unchanged.
     */
    override fun loadInvoices(isFirstLoad: Boolean, isPaid: Boolean) {
        if (isPaid) {
            loadInvoicesPaid(isFirstLoad)
        } else {
            loadInvoicesUnPaid(isFirstLoad)
        }
    }

    override fun loadInvoicesPaid(isFirstLoad: Boolean) {
        isLoadingPaid = true

        // A caller restarting the list brings back the full progress indicator, even after earlier
        // pages have loaded.
        if (isFirstLoad) {
            firstLoadPaid = true
        }

        if (firstLoadPaid) {
            view?.showProgress()
        } else {
            view?.showBottomLoad()
        }

        // The same isFirstLoad goes to the interactor and later to showInvoicesPaid, so both see
        // whether this is a fresh list or a further page.
        compositeSubscription.add(
                paymentsInteractor.getInvoicesPaid(isFirstLoad).subscribe({ model ->

                    if (firstLoadPaid) {
                        view?.hideProgress()
                        // The first successful page ends first-load mode, so later pages use the
                        // bottom loader.
                        firstLoadPaid = false
                    } else {
                        view?.hideBottomLoad()
                    }

                    // A page flagged as the last is not forwarded to the view, but the loading
                    // flag below is still cleared.
                    if (!model.isLastPage) {
                        view?.showInvoicesPaid(model.invoices, isFirstLoad)

                        if (!invoicesPaid.isNullOrEmpty()) {
                            model.invoices?.let { invoicesPaid.addAll(it) }
                        }
                    }

                    isLoadingPaid = false
                }, { e ->

                    if (!firstLoadPaid) {
                        view?.hideBottomLoad()
                    }

                    if (firstLoadPaid) {
                        view?.hideProgress()
                    }

                    handleError(e)

                    isLoadingPaid = false
                })
        )
    }

    /**
     * Same steps as loadInvoicesPaid, using the unpaid flags, list, interactor call and view
     * callback.
     */
    override fun loadInvoicesUnPaid(isFirstLoad: Boolean) {
        isLoadingUnPaid = true

        if (isFirstLoad) {
            firstLoadUnPaid = true
        }

        if (firstLoadUnPaid) {
            view?.showProgress()
        } else {
            view?.showBottomLoad()
        }

        compositeSubscription.add(
                paymentsInteractor.getInvoicesUnPaid(isFirstLoad).subscribe({ model ->

                    if (firstLoadUnPaid) {
                        view?.hideProgress()
                        firstLoadUnPaid = false
                    } else {
                        view?.hideBottomLoad()
                    }

                    if (!model.isLastPage) {
                        view?.showInvoicesUnPaid(model.invoices, isFirstLoad)

                        if (!invoicesUnPaid.isNullOrEmpty()) {
                            model.invoices?.let { invoicesUnPaid.addAll(it) }
                        }
                    }

                    isLoadingUnPaid = false
                }, { e ->

                    if (!firstLoadUnPaid) {
                        view?.hideBottomLoad()
                    }

                    if (firstLoadUnPaid) {
                        view?.hideProgress()
                    }

                    handleError(e)

                    isLoadingUnPaid = false
                })
        )
    }

    /**
     * Reports whether a request is pending for the chosen list only: with a paid request in
     * flight, isLoading(true) is true, while isLoading(false) depends only on the unpaid flag.
     */
    override fun isLoading(paid: Boolean): Boolean {
        if (paid) {
            if (isLoadingPaid) {
                return true
            }
        } else {
            if (isLoadingUnPaid) {
                return true
            }
        }
        return false
    }

    override fun getFinancePhone() {
        view?.showProgress()
        compositeSubscription.add(
                paymentsInteractor.getFinancePhone().subscribe({ response ->
                    view?.hideProgress()

                    // Needs both an "ok" status and a result; any other reply reports a null
                    // phone.
                    if (response.status == "ok" && response.result != null) {

                        view?.onFinancePhone(response.result?.finance_phone)

                    } else {

                        view?.onFinancePhone(null)

                    }
                }, { e ->
                    view?.hideProgress()

                    view?.showError(handleError(e).toString())

                    // Every outcome ends in onFinancePhone, with null on failure, so the view is
                    // told the request is over either way.
                    view?.onFinancePhone(null)
                })
        )
    }

    override fun getPaymentCards() {
        view?.showProgress()
        compositeSubscription.add(
                paymentsInteractor.getPaymentCards().subscribe({ response ->
                    view?.hideProgress()

                    // Only the status is checked here, so a null result is forwarded as it is.
                    if (response.status == "ok") {
                        view?.showPaymentCards(response.result)
                    } else {
                        view?.showPaymentCards(null)
                    }

                }, { e ->
                    view?.hideProgress()

                    handleError(e)

                    // Null cards after a failure, the same as the non-ok branch.
                    view?.showPaymentCards(null)
                })
        )
    }

    override fun addPaymentCard() {
        // Starts with showProgressOnly, but every outcome ends with hideProgress.
        view?.showProgressOnly()
        compositeSubscription.add(
                paymentsInteractor.addPaymentCard().subscribe({ response ->
                    view?.hideProgress()

                    if (response.status == "ok" && response.result != null) {
                        view?.onAddPaymentCardUrl(response.result?.user_action_url)
                    } else {
                        // An ok status that arrives without a result also lands here.
                        view?.showError(R.string.something_wrong)
                    }

                }, { e ->

                    view?.hideProgress()

                    handleError(e)
                })
        )
    }

    /**
     * card_id may be null and is passed to the interactor as given.
     */
    override fun makePay(invoice_id: Long, card_id: Int?) {
        view?.showProgressOnly()
        compositeSubscription.add(
                paymentsInteractor.makePay(invoice_id, card_id).subscribe({ response ->
                    view?.hideProgress()

                    if (response.status == "ok" && response.result != null) {
                        view?.onPayPaymentCardUrl(response.result?.user_action_url)
                    } else {
                        view?.showError(R.string.something_wrong)
                    }

                }, { e ->

                    view?.hideProgress()

                    val code = handleError(e)

                    // Only codes of 400 and above offer another way to pay. For example, a 402
                    // calls showAnotherPayWay(invoice_id), while a missing network returns -1 and
                    // shows only the no-network state.
                    if (code >= 400) {
                        view?.showAnotherPayWay(invoice_id)
                    }

                })
        )
    }

    // Returns the error code of the response, or -1 when there is no network.
    override fun handleError(throwable: Throwable): Int {
        // A missing network skips the error parser and is reported only through noNetwork.
        if (throwable is NoNetworkException) {
            view?.noNetwork()
            return -1
        }

        // The parser turns the throwable into a code and an optional message; the code is returned
        // whether or not there is a message.
        val handler = NetworkErrorHandler().errorHandler(throwable)
        // A failure with no message of its own (a reply not marked successful) shows the generic
        // text, as the view takes no null.
        if (handler.message != null) {
            view?.showError(handler.message)
        } else {
            view?.showError(R.string.something_wrong)
        }
        return handler.code
    }

}
