/*
 * Implements the payment operations by forwarding each one to ApiInterface and composing every API
 * request with an ExecutorSingleTransformer built from the injected ExecutorService. Most methods
 * first ask NetworkServiceImplKoin whether the device is connected. If it is not, they return a
 * failed Single carrying NoNetworkException and never touch the API. The paid and unpaid invoice
 * lists are paged, and each keeps its own current-page and last-page counters in this instance
 * that advance as responses arrive. Callers pass reset = true to start a list over, then keep
 * calling to fetch later pages.
 */
package com.zenrotia.domain.interactor.payments

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.error.ServerResponseNotSuccess
import com.zenrotia.data.model.network.payments.BalancesQuarodexResponse
import com.zenrotia.data.model.network.payments.BalancesResponse
import com.zenrotia.data.model.network.payments.InvoicesPaginationModel
import com.zenrotia.data.model.network.payments.InvoicesResponse
import com.zenrotia.data.model.network.payments.PackageOffersResponse
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RegularPaymentResponse
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin
import com.zenrotia.ui.payWay.models.AddPaymentCardResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.FinancePhoneResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsResponse
import com.zenrotia.ui.payWay.models.PaymentTypesModel

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

class PaymentsInteractor(private val apiInterface: ApiInterface,
                         private val executorService: ExecutorService,
                         private val networkService: NetworkServiceImplKoin) : IPaymentsInteractor {
    //===== Page UnPaid =====
    private var pageUnPaid = 1
    /**
     * Holds the last page reported by the server. It starts at 1 so the first request after a
     * reset always goes out, and each successful response overwrites it with pagination.lastPage.
     */
    private var maxPageUnPaid = 1

    /**
     * Returns the next unpaid page. With lastPage = 3, calls after a reset fetch pages 1, 2 and 3
     * and leave pageUnPaid at 4. The fourth call then returns an empty model without any request.
     * Unlike most methods here, this one does no connectivity pre-check.
     */
    override fun getInvoicesUnPaid(reset: Boolean): Single<InvoicesPaginationModel> {
        if (reset) {
            pageUnPaid = 1
            maxPageUnPaid = 1

        }
        catchNoNetwork = false

        // Once past the last page, this answers locally with an empty list and true as the first
        // argument, where a fetched page gets false.
        if (pageUnPaid > maxPageUnPaid) {
            return Single.just(InvoicesPaginationModel(true, ArrayList()))
        }

        return apiInterface.getInvoices(page = pageUnPaid, status = "unpaid")
            .map {
                // A failed flag or a missing result throws ServerResponseNotSuccess, which Rx
                // delivers as the Single's error, and maxPageUnPaid keeps its old value.
                if (it.isSuccess && it.result != null) {
                    maxPageUnPaid = it.result!!.pagination.lastPage
                } else {
                    throw ServerResponseNotSuccess()
                }
                InvoicesPaginationModel(false, it.result!!.invoices)
            }
            .doOnSuccess {
                // The counter moves on only after a successful mapping. A failed request leaves it
                // in place, so the next call retries the same page.
                pageUnPaid++
            }
            .compose(ExecutorSingleTransformer(executorService))
    }

    //===== Page Paid =====
    private var pagePaid = 1
    /**
     * Plays the same role as maxPageUnPaid, but for the paid list. The two lists never share
     * counters.
     */
    private var maxPagePaid = 1

    /**
     * Works like getInvoicesUnPaid but asks for status paid and uses its own counters, so
     * resetting one list leaves the other's position unchanged.
     */
    override fun getInvoicesPaid(reset: Boolean): Single<InvoicesPaginationModel> {
        if (reset) {
            pagePaid = 1
            maxPagePaid = 1

        }
        catchNoNetwork = false

        if (pagePaid > maxPagePaid) {
            return Single.just(InvoicesPaginationModel(true, ArrayList()))
        }

        return apiInterface.getInvoices(page = pagePaid, status = "paid")
                .map {
                    if (it.isSuccess && it.result != null) {
                        maxPagePaid = it.result!!.pagination.lastPage
                    } else {
                        throw ServerResponseNotSuccess()
                    }
                    InvoicesPaginationModel(false, it.result!!.invoices)
                }
                .doOnSuccess {
                    pagePaid++
                }
                .compose(ExecutorSingleTransformer(executorService))
    }


    private var catchNoNetwork = false

    /**
     * The connectivity check runs when this method is called, not when the Single is subscribed. A
     * Single obtained while online still goes to the API if it is subscribed later.
     */
    override fun getBalances(): Single<BalancesResponse> {
        if (networkService.isConnected()) {
            return apiInterface.getBalances().compose(ExecutorSingleTransformer(executorService))
        }

        return Single.error(NoNetworkException())
    }

    override fun getRegularPayment(): Single<RegularPaymentResponse> {
        if (networkService.isConnected()) {
            return apiInterface.getRegularPayment().compose(ExecutorSingleTransformer(executorService))
        }

        return Single.error(NoNetworkException())
    }

    override fun removeRegularPayment(regularPaymentRequest: RegularPaymentRequest): Single<RegularPaymentResponse> {
        if (networkService.isConnected()) {
            return apiInterface.removeRegularPayment(regularPaymentRequest).compose(ExecutorSingleTransformer(executorService))
        }

        return Single.error(NoNetworkException())
    }


    override fun getQuarodexBalances(): Single<BalancesQuarodexResponse> {
        if (networkService.isConnected()) {
            return apiInterface.getQuarodexBalances().compose(ExecutorSingleTransformer(executorService))
        }

        return Single.error(NoNetworkException())
    }


    /**
     * Always asks for the first unpaid page, and neither reads nor changes the paging counters
     * that getInvoicesUnPaid uses.
     */
    override fun getInvoices(): Single<InvoicesResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getInvoices(page = 1, status = "unpaid").compose(ExecutorSingleTransformer(executorService))
    }

    override fun getPackageOffers(): Single<PackageOffersResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getPackageOffersNew().compose(ExecutorSingleTransformer(executorService))
    }

    override fun getTariffPackages(): Single<TariffPackagesResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getTariffPackages().compose(ExecutorSingleTransformer(executorService))
    }

    override fun getPaymentTypesForInvoice(invoice: Long): Single<PaymentTypesModel> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getPaymentTypesForInvoice(invoice).compose(ExecutorSingleTransformer(executorService))
    }

    override fun changePaymentTypeForInvoice(map: HashMap<String, Any>): Single<CreateInvoiceResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.changePaymentTypeForInvoice(map).compose(ExecutorSingleTransformer(executorService))
    }

    override fun getFinancePhone(): Single<FinancePhoneResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getFinancePhone().compose(ExecutorSingleTransformer(executorService))
    }

    override fun getPaymentCards(): Single<GetPaymentCardsResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.getPaymentCards().compose(ExecutorSingleTransformer(executorService))
    }

    override fun verifyFinancePhone(phone: String): Single<FinancePhoneResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // The phone number is sent as the only entry, finance_phone, of the request map.
        return apiInterface.verifyFinancePhone(HashMap<String, String>().apply { put("finance_phone", phone) }).compose(ExecutorSingleTransformer(executorService))
    }

    override fun confirmFinancePhone(code: String): Single<FinancePhoneResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // The code is sent under the key code, and the reply has the same response type as
        // verifyFinancePhone.
        return apiInterface.confirmFinancePhone(HashMap<String, String>().apply { put("code", code) }).compose(ExecutorSingleTransformer(executorService))
    }

    override fun addPaymentCard(): Single<AddPaymentCardResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.addPaymentCard().compose(ExecutorSingleTransformer(executorService))
    }

    override fun deletePaymentCard(id: Int): Single<AddPaymentCardResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.deletePaymentCard(id).compose(ExecutorSingleTransformer(executorService))
    }

    override fun editPaymentCard(id: Int, primary: Boolean, alias: String?): Single<AddPaymentCardResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        return apiInterface.editPaymentCard(
                id,
                HashMap<String, Any>().apply {
                    put("primary", primary)
                    // Both keys are always present in the body. A null or empty alias is sent as
                    // an empty string, so editPaymentCard(5) sends primary = true and alias = "".
                    if (alias.isNullOrEmpty()) {
                        put("alias", "")
                    } else {
                        put("alias", alias)
                    }
                }).compose(ExecutorSingleTransformer(executorService))
    }

    override fun makePay(invoice_id: Long, card_id: Int?): Single<AddPaymentCardResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // For example, makePay(42, null) and makePay(42, -1) send only invoice_id = 42, while
        // makePay(42, 7) also sends card_id = 7.
        return apiInterface.makePay(HashMap<String, Any>().apply {
            put("invoice_id", invoice_id)
            // A card id of -1 is not sent
            if (card_id != null && card_id != -1) {
                put("card_id", card_id)
            }
        }).compose(ExecutorSingleTransformer(executorService))
    }

    override fun makeInvoiceAndPay(temp: HashMap<String, Any>): Single<CreateInvoiceResponse> {
        if (!networkService.isConnected()) {
            return Single.error(NoNetworkException())
        }
        // The caller's map goes to setCreateInvoice as built, with no keys added or checked here.
        return apiInterface.setCreateInvoice(temp).compose(ExecutorSingleTransformer(executorService))
    }

}
