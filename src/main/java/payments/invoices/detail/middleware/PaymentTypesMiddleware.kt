/*
 * Turns each InvoiceCreated action into a request for the payment types available for that
 * invoice, and drops every other action. The request runs as a coroutine on the io scheduler. Its
 * outcome comes back as a new action: PaymentTypesFetched carrying the response, or an Error
 * tagged PAYMENT_TYPES.
 */
package payments.invoices.detail.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import core.ErrorModel
import core.Middleware
import payments.data.PaymentsRepository
import payments.dto.GetPaymentTypesResponse
import payments.invoices.detail.DetailInvoiceAction
import payments.invoices.detail.InteractAction

class PaymentTypesMiddleware(private var paymentsRepository: PaymentsRepository  ) :
    Middleware<DetailInvoiceAction> {
    override fun bind(actions: Observable<DetailInvoiceAction>): Observable<DetailInvoiceAction> = actions
        .filter { it is DetailInvoiceAction.InvoiceCreated }
        .map { it as DetailInvoiceAction.InvoiceCreated }
        .flatMapSingle { created ->
            singleFromCoroutine {
                // Only the last argument is filled: the invoice ID, which becomes null if the
                // creation result or its invoice info is missing.
                paymentsRepository.getPaymentTypes(
                    null,
                    null,
                    null,
                    created.invoice.result?.invoiceInfo?.invoiceID
                )
            }
                .subscribeOn(ioScheduler)
                .map<GetPaymentTypesResponse,DetailInvoiceAction>{
                    DetailInvoiceAction.PaymentTypesFetched(it)
                }
                .onErrorReturn {
                    // Turning a failure into an action keeps the outer stream alive, so later
                    // InvoiceCreated actions still start fetches.
                    DetailInvoiceAction.Error(ErrorModel(false, message =  it.message, interact = InteractAction.PAYMENT_TYPES))
                }
        }
}
