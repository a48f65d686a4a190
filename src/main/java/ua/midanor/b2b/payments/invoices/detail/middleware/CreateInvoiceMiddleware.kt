/*
 * Turns each CreateInvoice action into one invoice creation request on the IO scheduler. The
 * middleware emits InvoiceCreated with the response, or on failure an Error action tagged
 * CREATE_INVOICE. Actions of other types are dropped here rather than passed through. Because
 * flatMapSingle merges requests, overlapping CreateInvoice actions run at once and their results
 * may arrive out of order.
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
import ua.midanor.b2b.payments.dto.InvoiceResponse
import ua.midanor.b2b.payments.invoices.detail.DetailInvoiceAction
import ua.midanor.b2b.payments.invoices.detail.InteractAction

/**
 * The repository is the only dependency and serves every request.
 */
class CreateInvoiceMiddleware(
    private var paymentsRepository: PaymentsRepository
) : Middleware<DetailInvoiceAction> {
    /**
     * The cast in map cannot fail because only CreateInvoice passes the filter. The explicit type
     * arguments on the inner map widen InvoiceCreated to DetailInvoiceAction, so onErrorReturn can
     * return an Error of that same type.
     */
    override fun bind(actions: Observable<DetailInvoiceAction>): Observable<DetailInvoiceAction> =
        actions.filter { it is DetailInvoiceAction.CreateInvoice }.map { it as DetailInvoiceAction.CreateInvoice }
            .flatMapSingle { action ->
                singleFromCoroutine {
                    // A failure becomes an Error action with success false instead of ending
                    // the stream, so later CreateInvoice actions are still handled.
                    paymentsRepository.createInvoice(action.serviceID, action.periodID, action.customSum, null)
                }
                    .subscribeOn(ioScheduler)
                    .map<InvoiceResponse, DetailInvoiceAction> { invoice -> DetailInvoiceAction.InvoiceCreated(invoice) }
                    .onErrorReturn { e ->
                        DetailInvoiceAction.Error(
                            ErrorModel(
                                success = false,
                                message = e.message,
                                action = InteractAction.CREATE_INVOICE
                            )
                        )
                    }
            }
}
