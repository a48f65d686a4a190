/*
 * Turns each FetchBudgets action into one getQuarodexBudgets call on the I/O scheduler. It emits
 * BudgetsFetched with the result unchanged, or an Error tagged with InteractActions.BUDGETS that
 * carries the exception's message. Actions of any other kind are dropped, so this middleware emits
 * only these two outcomes.
 */
package ua.midanor.b2b.quarodex.campaign.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn

import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.quarodex.campaign.list.CampaignListAction
import ua.midanor.b2b.quarodex.campaign.list.InteractActions
import ua.midanor.b2b.quarodex.data.CampaignsRepository

internal class QuarodexBudgetMiddleware(
    private val quarodexRepository: CampaignsRepository
) : Middleware<CampaignListAction> {

    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> {
        return actions
            .filter { it is CampaignListAction.FetchBudgets }
            .map { it as CampaignListAction.FetchBudgets }
            .flatMapSingle {
                // Each FetchBudgets gets its own single, so several requests can be in flight at
                // once and their results arrive in completion order.
                singleFromCoroutine { quarodexRepository.getQuarodexBudgets() }
                    .subscribeOn(ioScheduler)
                    .map {
                        CampaignListAction.BudgetsFetched(it)
                    }
                    .onErrorReturn {
                        // Catching inside flatMapSingle ends only this request's single, and the
                        // actions stream stays subscribed for later FetchBudgets. The message is
                        // null when the exception has none.
                        CampaignListAction.Error(
                            ErrorModel(
                                false,
                                it.message,
                                action = InteractActions.BUDGETS
                            )
                        )
                    }
            }
    }
}
