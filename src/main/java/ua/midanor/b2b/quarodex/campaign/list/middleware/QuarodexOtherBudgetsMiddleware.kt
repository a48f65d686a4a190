/*
 * Turns each FetchOtherBudgets action into a background repository call and emits either
 * OtherBudgetsFetched with the response or an Error action tagged OTHER_BUDGETS. All other actions
 * are filtered out, so the output holds only these two result kinds. Each request catches its own
 * failure, so one failed fetch does not end the action stream.
 */
package ua.midanor.b2b.quarodex.campaign.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn

import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.quarodex.campaign.list.CampaignListAction
import ua.midanor.b2b.quarodex.campaign.list.InteractActions
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.quarodex.data.CampaignsRepository
import ua.midanor.b2b.quarodex.dto.budget.QuarodexOtherBudgetsResponse

class QuarodexOtherBudgetsMiddleware(
    private val quarodexRepository: CampaignsRepository
) : Middleware<CampaignListAction> {

    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> {

        return actions
            .filter { it is CampaignListAction.FetchOtherBudgets }
            .map { it as CampaignListAction.FetchOtherBudgets }
            .flatMapSingle {
                // Wraps the suspending repository call as a Single and runs it on the IO
                // scheduler. flatMapSingle merges the results as they complete, so overlapping
                // fetches may finish out of order.
                singleFromCoroutine {
                    quarodexRepository.getOtherQuarodexBudgets()
                }
                    .subscribeOn(ioScheduler)
                    .map<QuarodexOtherBudgetsResponse, CampaignListAction> {
                        // The explicit type arguments on map widen the result to
                        // CampaignListAction, which lets onErrorReturn return the Error action.
                        CampaignListAction.OtherBudgetsFetched(it)
                    }
                    .onErrorReturn {
                        CampaignListAction.Error(
                            ErrorModel(
                                false,
                                it.message,
                                action = InteractActions.OTHER_BUDGETS,
                            )
                        )
                    }
            }

    }
}
