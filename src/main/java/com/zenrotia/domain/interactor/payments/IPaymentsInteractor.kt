/*
 * Declares the payment operations the app can call, each returning an RxJava Single that emits one
 * response model or an error. Invoices come in two paged lists, unpaid and paid, and a reset flag
 * restarts paging for either list. The other calls cover balances, regular payments, packages,
 * payment types, the finance phone check and payment cards, and the invoice-creation calls take
 * their request bodies as maps.
 */
package com.zenrotia.domain.interactor.payments

import com.zenrotia.data.model.network.payments.BalancesQuarodexResponse
import com.zenrotia.data.model.network.payments.BalancesResponse
import com.zenrotia.data.model.network.payments.InvoicesPaginationModel
import com.zenrotia.data.model.network.payments.InvoicesResponse
import com.zenrotia.data.model.network.payments.PackageOffersResponse
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RegularPaymentResponse
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.ui.payWay.models.AddPaymentCardResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.FinancePhoneResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsResponse
import com.zenrotia.ui.payWay.models.PaymentTypesModel

import io.reactivex.Single

import java.util.HashMap

interface IPaymentsInteractor {

    //=== Page Invoice unpaid ===
    fun getInvoicesUnPaid(reset: Boolean): Single<InvoicesPaginationModel>


    //=== Page Invoice paid ===
    fun getInvoicesPaid(reset: Boolean): Single<InvoicesPaginationModel>

    //=== Page Balances ===
    fun getBalances(): Single<BalancesResponse>

    fun getQuarodexBalances(): Single<BalancesQuarodexResponse>

    fun getInvoices(): Single<InvoicesResponse>

    fun getPackageOffers(): Single<PackageOffersResponse>

    fun getTariffPackages(): Single<TariffPackagesResponse>

    /**
     * When the caller omits invoice, 0 is passed. The default lives only here because Kotlin
     * overrides cannot redeclare it.
     */
    fun getPaymentTypesForInvoice(invoice: Long = 0): Single<PaymentTypesModel>

    /**
     * The caller builds this map, and the implementation passes it to the API without changing it.
     */
    fun changePaymentTypeForInvoice(map: HashMap<String, Any>): Single<CreateInvoiceResponse>

    fun getFinancePhone(): Single<FinancePhoneResponse>

    fun getPaymentCards(): Single<GetPaymentCardsResponse>

    fun verifyFinancePhone(phone: String): Single<FinancePhoneResponse>

    fun confirmFinancePhone(code: String): Single<FinancePhoneResponse>

    fun addPaymentCard(): Single<AddPaymentCardResponse>

    fun deletePaymentCard(id: Int): Single<AddPaymentCardResponse>

    /**
     * Called with only an id, this marks the card primary with an empty alias. A null alias is
     * also accepted.
     */
    fun editPaymentCard(id: Int, primary: Boolean = true, alias: String? = ""): Single<AddPaymentCardResponse>

    fun makePay(invoice_id: Long, card_id: Int?): Single<AddPaymentCardResponse>

    /**
     * Like changePaymentTypeForInvoice, the body map comes straight from the caller with no keys
     * added.
     */
    fun makeInvoiceAndPay(temp: HashMap<String, Any>): Single<CreateInvoiceResponse>

    fun getRegularPayment(): Single<RegularPaymentResponse>

    fun removeRegularPayment(regularPaymentRequest: RegularPaymentRequest): Single<RegularPaymentResponse>
}
