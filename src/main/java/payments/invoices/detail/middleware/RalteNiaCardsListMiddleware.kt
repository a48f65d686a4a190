/*
 * Fetches the card list from the repository each time a FinancePhoneFetched action arrives, so it
 * runs only after the finance-phone fetch for an invoice has succeeded. It then emits either
 * RalteNiaCardsListFetched or an Error action tagged CARDS_LIST.
 */
package payments.invoices.detail.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.ofType
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import core.ErrorModel
import core.Middleware
import raltenia.data.RalteNiaRepository
import payments.invoices.detail.DetailInvoiceAction
import payments.invoices.detail.InteractAction

class RalteNiaCardsListMiddleware(
    private var ralteNiaRepository: RalteNiaRepository
) : Middleware<DetailInvoiceAction> {

    /**
     * Each trigger starts its own getCards call on the IO scheduler, and flatMapSingle merges the
     * results in completion order. Widening the type in map lets onErrorReturn turn a failure into
     * an Error action, so the action stream keeps running.
     */
    override fun bind(actions: Observable<DetailInvoiceAction>): Observable<DetailInvoiceAction> =
        actions.ofType<DetailInvoiceAction.FinancePhoneFetched>().flatMapSingle { action ->
            singleFromCoroutine { ralteNiaRepository.getCards() }
                .subscribeOn(ioScheduler)
                .map<DetailInvoiceAction> { DetailInvoiceAction.RalteNiaCardsListFetched(it) }
                .onErrorReturn { error ->
                    DetailInvoiceAction.Error(
                        ErrorModel(
                            false,
                            error.message,
                            actionFrom = InteractAction.CARDS_LIST
                        )
                    )
                }
        }
}
