/*
 * Loads the cards list only after the phone step: each FinancePhoneFetched action starts a
 * repository card fetch on the IO scheduler, emitted as RalteNiaCardsListFetched or, on failure,
 * an Error tagged CARDS_LIST. A failed phone lookup emits Error instead, so no cards are requested
 * then.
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

class RalteNiaCardsListMiddleware(private val ralteNiaRepository: RalteNiaRepository) :
  Middleware<DetailInvoiceAction> {

  override fun bind(actions: Observable<DetailInvoiceAction>): Observable<DetailInvoiceAction> =
    actions.ofType<DetailInvoiceAction.FinancePhoneFetched>()
      .flatMapSingle {
        // The suspend call runs as a Single, and subscribeOn keeps it off the thread that emitted
        // the action.
        singleFromCoroutine { ralteNiaRepository.getCards() }
          .subscribeOn(ioScheduler)
          .map { DetailInvoiceAction.RalteNiaCardsListFetched(it) as DetailInvoiceAction }
          .onErrorReturn {
            // Recovering here keeps the action stream open for later FinancePhoneFetched actions.
            DetailInvoiceAction.Error(
              ErrorModel(
                false,
                message = it.message,
                action = InteractAction.CARDS_LIST
              )
            )
          }
      }
}
