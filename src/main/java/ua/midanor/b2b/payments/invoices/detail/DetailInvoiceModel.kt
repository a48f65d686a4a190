/*
 * Builds the invoice-detail store once, at construction. A reducer, a middleware set, a
 * starting-state provider and a state subject provider are passed together into
 * DetailInvoiceStore. Two network repositories get the same base URL, token, language and optional
 * extra headers and parameters, so both send requests with the same settings. The payment flow
 * decides which middlewares the store receives.
 */
package ua.midanor.b2b.payments.invoices.detail

import ua.midanor.b2b.payments.data.network.NetworkPaymentsRepository
import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.raltenia.data.network.NetworkRalteNiaRepository
import ua.midanor.b2b.packages.list.PaymentFlow
import ua.midanor.b2b.payments.invoices.detail.middleware.CreateInvoiceMiddleware
import ua.midanor.b2b.payments.invoices.detail.middleware.RalteNiaCardsListMiddleware
import ua.midanor.b2b.payments.invoices.detail.middleware.FinancePhoneMiddleware
import ua.midanor.b2b.payments.invoices.detail.middleware.PaymentTypesMiddleware

class DetailInvoiceModel(
    private val baseUrl: String,
    private val token: String,
    private val language: String,
    private val paymentFlow: PaymentFlow,
    private val otherHeaders: HashMap<String, Any>? = null,
    private val otherParams: HashMap<String, Any>? = null
) {

    /**
     * Assigned only in init, so it is ready as soon as the constructor returns.
     */
    val store: DetailInvoiceStore

    init {
        val reducer = DetailInvoiceReducer()
        val paymentsRepository = NetworkPaymentsRepository(
            baseUrl = baseUrl,
            token = token,
            language = language,
            otherHeaders = otherHeaders,
            otherParams = otherParams
        )
        val ralteNiaRepository = NetworkRalteNiaRepository(
            baseUrl = baseUrl,
            token = token,
            language = language,
            otherHeaders = otherHeaders,
            otherParams = otherParams
        )
        // The PROM flow gets three middlewares: invoice creation on the payments repository, and
        // finance phone and cards list on the other repository. Every other flow gets only the
        // payment-types middleware.
        val middlewares = when (paymentFlow) {
            PaymentFlow.PROM -> {
                setOf(
                    CreateInvoiceMiddleware(paymentsRepository),
                    FinancePhoneMiddleware(ralteNiaRepository),
                    RalteNiaCardsListMiddleware(ralteNiaRepository)
                )
            }
            else -> {
                setOf(
                    PaymentTypesMiddleware(paymentsRepository)
                )
            }
        }

        // With no restored state, the store starts from a default DetailInvoiceState.
        val suspendedStateProvider = DetailInvoiceProvider(null)
        val stateSubjectProvider = DefaultStateSubjectProvider<DetailInvoiceState>()

        store = DetailInvoiceStore(
            reducer, middlewares, suspendedStateProvider, stateSubjectProvider
        )
    }
}
