/*
 * Drives a payment-card screen by running PaymentsInteractor requests and reporting each outcome
 * to a bound PaymentCardListView. Each action sets isLoading, shows progress and subscribes to its
 * request. A reply with status "ok" goes to the matching view callback, any other reply shows the
 * generic error resource, and a thrown error goes through handleError. bindView must come first;
 * unbindView or ViewModel clearing drops the view and cancels pending requests.
 */
package com.zenrotia.ui.payments.cards.list

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.HttpRespAuthModel
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.payments.PaymentsInteractor
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException

class PaymentCardListPresenter constructor(private val paymentsInteractor: PaymentsInteractor) : ViewModel(), IPaymentCardListPresenter {

    /**
     * Set true when any request starts and false in its success or error callback, so with
     * overlapping requests the first to finish clears it while others are still pending.
     */
    var isLoading = false
        private set

    /**
     * Nullable so callbacks arriving after unbinding do nothing instead of touching a detached
     * view.
     */
    private var view: PaymentCardListView? = null

    /**
     * Shared by every request, so unbindView can cancel them together; entries are added per call
     * and not removed on completion.
     */
    private val compositeSubscription = CompositeDisposable()

    fun bindView(_view: PaymentCardListView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // Clearing cancels every pending request, so no callback reaches the view afterwards,
        // while the container stays usable for the next bound view.
        compositeSubscription.clear()
    }

    /**
     * Ties cleanup to the ViewModel lifecycle, so the view is released and requests are cancelled
     * when the owner is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun getFinancePhone() {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.getFinancePhone()
                .subscribe({ response ->
                    view?.hideProgress()
                    isLoading = false
                    // Both checks are needed because finance_phone is read from result; a non-"ok"
                    // status or a missing result falls through to the generic error.
                    if (response.status == "ok" && response.result != null) {
                        view?.onFinancePhone(response.result.finance_phone)
                    }else{
                        view?.showError(R.string.something_wrong)
                    }
                }, { throwable ->
                    view?.hideProgress()
                    // Passing true makes an HTTP error show the generic message plus the
                    // loading-data error state instead of a parsed server message.
                    view?.showError(handleError(throwable, true).toString())
                    isLoading = false;
                }))
    }

    override fun getPaymentCards() {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.getPaymentCards()
                .subscribe({ response ->
                    view?.hideProgress()
                    isLoading = false
                    if (response.status == "ok" && response.result != null) {
                        view?.onPaymentsCardsList(response.result.cards)
                    }else{
                        view?.showError(R.string.something_wrong)
                    }
                }, { throwable ->
                    view?.hideProgress()
                    view?.showError(handleError(throwable, true).toString())
                    isLoading = false;
                }))
    }

    override fun addPaymentCard() {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.addPaymentCard()
                .subscribe({ response ->
                    view?.hideProgress()
                    isLoading = false
                    if (response.status == "ok" && response.result != null) {
                        view?.onAddPaymentCardUrl(response.result.user_action_url)
                    }else{
                        view?.showError(R.string.something_wrong)
                    }
                }, { throwable ->
                    view?.hideProgress()
                    // Called without the flag, so an HTTP error here is parsed by
                    // NetworkErrorHandler into a message instead of triggering the loading-data
                    // state.
                    view?.showError(handleError(throwable).toString())
                    isLoading = false;
                }))
    }

    override fun deletePaymentCard(id: Int) {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.deletePaymentCard(id)
                .subscribe({ response ->
                    view?.hideProgress()
                    isLoading = false
                    // Only the status is checked, since the delete and edit callbacks take no data
                    // from result.
                    if (response.status == "ok") {
                        view?.onDeletePaymentCard()
                    }else{
                        view?.showError(R.string.something_wrong)
                    }
                }, { throwable ->
                    view?.hideProgress()
                    view?.showError(handleError(throwable).toString())
                    isLoading = false;
                }))
    }

    override fun editPaymentCard(id: Int, primary: Boolean, alias: String?) {
        isLoading = true
        view?.showProgress()
        compositeSubscription.add(paymentsInteractor.editPaymentCard(id, primary, alias)
                .subscribe({ response ->
                    view?.hideProgress()
                    isLoading = false
                    if (response.status == "ok") {
                        view?.onEditPaymentCard()
                    }else{
                        view?.showError(R.string.something_wrong)
                    }
                }, { throwable ->
                    view?.hideProgress()
                    view?.showError(handleError(throwable).toString())
                    isLoading = false;
                }))
    }

    /**
     * Notifies the view itself in the no-network case, and for HTTP errors when the flag is set,
     * and then returns empty text. For example, a NoNetworkException calls noNetwork and
     * showErrorLoadingData, returns "", and the caller then passes that empty text to
     * showError(String).
     */
    override fun handleError(throwable: Throwable, isShowErrorLoadingData: Boolean): String? {
        var errorMessage = ""
        try {
            if (isShowErrorLoadingData && throwable is HttpException) {
                val code = throwable.code()
                view?.showError(R.string.something_wrong)
                view?.showErrorLoadingData()
            } else if (throwable is NoNetworkException) {
                view?.noNetwork()
                view?.showErrorLoadingData()
            } else {
                val respModel: HttpRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
                errorMessage = respModel.message
            }
            isLoading = false
        } catch (ex: Exception) {
            Log.e("PaymentCardListPres", "handleError >>> " + ex.message)
        }
        return errorMessage
    }

    companion object {
        const val TAG = "PaymentCardListPresenter"
    }
}
