/*
 * Fetches the finance phone from the repository each time an InvoiceCreated action arrives, and
 * emits either FinancePhoneFetched or an Error action. The fetch runs on the IO scheduler. The
 * FinancePhoneFetched it emits is what starts RalteNiaCardsListMiddleware, so the two requests run
 * in sequence.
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

class FinancePhoneMiddleware(
    private var ralteNiaRepository: RalteNiaRepository
) : Middleware<DetailInvoiceAction> {

    /**
     * flatMapSingle starts a separate fetch for each InvoiceCreated, and those fetches can
     * overlap. The typed map widens the result to DetailInvoiceAction so that onErrorReturn can
     * return an Error tagged FETCH_INVOICE, meaning a failed call emits one action instead of
     * ending the stream.
     */
    override fun bind(actions: Observable<DetailInvoiceAction>): Observable<DetailInvoiceAction> =
        actions.ofType<DetailInvoiceAction.InvoiceCreated>().flatMapSingle { action ->
            singleFromCoroutine { ralteNiaRepository.getFinancePhone() }
                .subscribeOn(ioScheduler)
                .map<DetailInvoiceAction> { DetailInvoiceAction.FinancePhoneFetched(it) }
                .onErrorReturn { error ->
                    DetailInvoiceAction.Error(
                        ErrorModel(
                            false,
                            error.message,
                            actionFrom = InteractAction.FETCH_INVOICE
                        )
                    )
                }
        }
}
