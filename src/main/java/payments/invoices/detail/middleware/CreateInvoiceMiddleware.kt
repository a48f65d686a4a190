/*
 * Turns each CreateInvoice action into a repository call on the IO scheduler and emits
 * InvoiceCreated with the result, or an Error tagged CREATE_INVOICE on failure; other actions
 * produce no output.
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
import payments.invoices.detail.DetailInvoiceAction
import payments.invoices.detail.InteractAction

class CreateInvoiceMiddleware(
  private var paymentsRepository: PaymentsRepository
): Middleware<DetailInvoiceAction> {
  override fun bind(actions: Observable<DetailInvoiceAction>): Observable<DetailInvoiceAction> {
    return actions
      .filter {
        it is DetailInvoiceAction.CreateInvoice
      }
      .map {
        // The cast cannot fail because the filter above passes only CreateInvoice.
        it as DetailInvoiceAction.CreateInvoice
      }
      .flatMapSingle { it ->
        singleFromCoroutine {
          // flatMapSingle runs requests concurrently, so results may arrive out of order.
          paymentsRepository.createInvoice(it.serviceID, it.periodID, it.customSum, null)
        }
          .subscribeOn(ioScheduler)
          .map<_, DetailInvoiceAction> {
            DetailInvoiceAction.InvoiceCreated(it)
          }
          .onErrorReturn {
            // Returning an action instead of an error keeps the outer stream alive for later
            // requests.
            DetailInvoiceAction.Error(ErrorModel(false, it.message, action = InteractAction.CREATE_INVOICE))
          }
      }
  }
}
