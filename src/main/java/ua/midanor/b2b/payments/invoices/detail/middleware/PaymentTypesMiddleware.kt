/*
 * Turns each InvoiceCreated action into a payment-types request and emits the outcome as a new
 * action. Other actions are filtered out, so only PaymentTypesFetched or Error actions leave here.
 * Requests run on the io scheduler, and with flatMapSingle they may overlap.
 */
package ua.midanor.b2b.payments.invoices.detail.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.payments.data.PaymentsRepository
import ua.midanor.b2b.payments.invoices.detail.DetailInvoiceAction
import ua.midanor.b2b.payments.invoices.detail.InteractAction

class PaymentTypesMiddleware(
    internal val paymentsRepository: PaymentsRepository
) : Middleware<DetailInvoiceAction> {

    override fun bind(actions: Observable<DetailInvoiceAction>): Observable<DetailInvoiceAction> =
    actions.filter { it is DetailInvoiceAction.InvoiceCreated }
        .map { it as DetailInvoiceAction.InvoiceCreated}
        .flatMapSingle {
            // Only the invoice ID is given. A missing result or invoiceInfo makes that ID null as
            // well.
            singleFromCoroutine { paymentsRepository.getPaymentTypes(null, null, null, it.invoice.result?.invoiceInfo?.invoiceID) }
                .subscribeOn(ioScheduler).map {
                    // The cast widens the type so this branch and the Error branch below both
                    // yield DetailInvoiceAction.
                    DetailInvoiceAction.PaymentTypesFetched(it) as DetailInvoiceAction
                }
                .onErrorReturn {
                    // A failed request becomes an Error action tagged PAYMENT_TYPES instead of
                    // ending the outer stream.
                    DetailInvoiceAction.Error(
                        ErrorModel(false, message = it.message, action = InteractAction.PAYMENT_TYPES)
                    )
                }
        }
}
