package payments.invoices.detail

import core.DefaultStateSubjectProvider

import raltenia.data.network.NetworkRalteNiaRepository

import packages.list.PaymentFlow

import payments.data.network.NetworkPaymentsRepository
import payments.invoices.detail.middleware.CreateInvoiceMiddleware
import payments.invoices.detail.middleware.RalteNiaCardsListMiddleware
import payments.invoices.detail.middleware.FinancePhoneMiddleware
import payments.invoices.detail.middleware.PaymentTypesMiddleware

class DetailInvoiceModel(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val paymentFlow: PaymentFlow,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null,
) {
    val store: DetailInvoiceStore

    init {
        val reducer = DetailInvoiceReducer()
        val paymentsRepository = NetworkPaymentsRepository(
            baseUrl,
            token,
            language,
            otherHeaders,
            otherParams
        )
        val ralteNiaRepository = NetworkRalteNiaRepository(
            baseUrl,
            token,
            language,
            otherHeaders,
            otherParams
        )
        // Only the PROM flow can create an invoice and load the finance phone and cards. Every
        // other flow gets just payment types. A CreateInvoice dispatched there still sets
        // isLoading, but no middleware here acts on it.
        val middlewares = when (paymentFlow) {
            PaymentFlow.PROM -> setOf(
                CreateInvoiceMiddleware(paymentsRepository),
                FinancePhoneMiddleware(ralteNiaRepository),
                RalteNiaCardsListMiddleware(ralteNiaRepository),
            )
            else -> setOf(PaymentTypesMiddleware(paymentsRepository))
        }
        // The provider gets null, so each model starts from a fresh default state rather than a
        // restored one.
        store = DetailInvoiceStore(reducer, middlewares, DetailInvoiceProvider(null), DefaultStateSubjectProvider())
    }
}
