/*
 * Turns each InvoiceCreated action into a finance-phone lookup through the repository on the IO
 * scheduler, then emits FinancePhoneFetched on success or an Error tagged FETCH_INVOICE on
 * failure. The cards-list middleware listens for FinancePhoneFetched, so this step must succeed
 * before cards load.
 */
package ua.midanor.b2b.payments.invoices.detail.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.ofType
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.raltenia.data.RalteNiaRepository
import ua.midanor.b2b.payments.invoices.detail.DetailInvoiceAction
import ua.midanor.b2b.payments.invoices.detail.InteractAction

class FinancePhoneMiddleware(private val ralteNiaRepository: RalteNiaRepository) : Middleware<DetailInvoiceAction> {
  override fun bind(actions: Observable<DetailInvoiceAction>): Observable<DetailInvoiceAction> =
    actions.ofType<DetailInvoiceAction.InvoiceCreated>()
      .flatMapSingle {
        singleFromCoroutine {
          ralteNiaRepository.getFinancePhone()
        }.subscribeOn(ioScheduler)
          .map { DetailInvoiceAction.FinancePhoneFetched(it) as DetailInvoiceAction }
          .onErrorReturn {
            // The failure becomes a normal action and the stream stays alive; the message may be
            // null.
            DetailInvoiceAction.Error(
              ErrorModel(
                false,
                message = it.message,
                action = InteractAction.FETCH_INVOICE
              )
            )
          }
      }
}
