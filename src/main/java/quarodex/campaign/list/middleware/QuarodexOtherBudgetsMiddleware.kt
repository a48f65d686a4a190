/*
 * Turns each FetchOtherBudgets action into a single result action. It filters and casts the action
 * stream, then runs the repository's suspend fetch on the io scheduler. A success is wrapped in
 * OtherBudgetsFetched, and a failure becomes an Error scoped to OTHER_BUDGETS. Errors are caught
 * inside each request, so one failed fetch doesn't terminate the returned stream.
 */
package quarodex.campaign.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.map as singleMap
import core.ErrorModel
import core.Middleware
import quarodex.campaign.list.CampaignListAction
import quarodex.campaign.list.InteractActions
import quarodex.data.CampaignsRepository

class QuarodexOtherBudgetsMiddleware(
    private val quarodexRepository: CampaignsRepository
) : Middleware<CampaignListAction> {

    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> =
        actions.filter { it is CampaignListAction.FetchOtherBudgets }
            .map { it as CampaignListAction.FetchOtherBudgets }
            .flatMapSingle {
                // singleFromCoroutine bridges the suspend call into a Single. flatMapSingle merges
                // the inner singles, so overlapping requests can each emit a result, in completion
                // order.
                singleFromCoroutine {
                    quarodexRepository.getOtherQuarodexBudgets()
                }.subscribeOn(ioScheduler)
                    .singleMap { CampaignListAction.OtherBudgetsFetched(it) }
                    .onErrorReturn {
                        // The exception's message, which may be null, is passed through as the
                        // error text.
                        CampaignListAction.Error(ErrorModel(false, it.message, interactScope = InteractActions.OTHER_BUDGETS))
                    }
            }


}
