/*
 * Turns each FetchBudgets action into a repository budgets request and emits BudgetsFetched with
 * the response, or an Error tagged BUDGETS on failure; other actions are ignored.
 */
package quarodex.campaign.list.middleware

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
import quarodex.campaign.list.CampaignListAction
import quarodex.campaign.list.InteractActions
import quarodex.data.CampaignsRepository
import quarodex.dto.budget.QuarodexBudgetsResponse

class QuarodexBudgetMiddleware(
    private val quarodexRepository: CampaignsRepository
) : Middleware<CampaignListAction> {

    /**
     * Each FetchBudgets starts its own concurrent request. Because a failure becomes an action
     * instead of ending the stream, later FetchBudgets actions still trigger requests.
     */
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> =
        actions
            .ofType<CampaignListAction.FetchBudgets>()
            .flatMapSingle {
                // The coroutine call runs on the IO scheduler. The explicit map type parameters
                // widen the result to CampaignListAction so the Error fallback fits the same
                // Single.
                singleFromCoroutine { quarodexRepository.getQuarodexBudgets() }
                    .subscribeOn(ioScheduler)
                    .map<QuarodexBudgetsResponse, CampaignListAction> { CampaignListAction.BudgetsFetched(it) }
                    .onErrorReturn { CampaignListAction.Error(ErrorModel(false, it.message, null, null, null, InteractActions.BUDGETS)) }
            }
}
