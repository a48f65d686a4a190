/*
 * Turns each DisableCampaign action into a repository call that sets that campaign's status to 1
 * on the IO scheduler, then emits CampaignDisabled with the returned data. If the call fails, it
 * emits an Error action instead. All other action types are dropped by the filter. Because the
 * error is caught inside each inner Single, one failed request does not terminate the returned
 * action stream.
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

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.quarodex.campaign.list.CampaignListAction
import ua.midanor.b2b.quarodex.campaign.list.InteractActions
import ua.midanor.b2b.quarodex.data.CampaignsRepository

class CampaignDisableMiddleware(
    private val campaignsRepository: CampaignsRepository
) : Middleware<CampaignListAction> {

    /**
     * flatMapSingle merges the inner requests, so several disables can be in flight at once and
     * their results may arrive in a different order than the actions.
     */
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> =
        actions.filter { it is CampaignListAction.DisableCampaign }
            .map { it as CampaignListAction.DisableCampaign }
            .flatMapSingle { action ->
                singleFromCoroutine {
                    // Status 1 marks the campaign as disabled
                    campaignsRepository.setStatusOfCampaign(action.campaignID, 1)
                }
                    .subscribeOn(ioScheduler)
                    .map { data ->
                        CampaignListAction.CampaignDisabled(data) as CampaignListAction
                    }
                    .onErrorReturn {
                        // The error carries the throwable's message and the DISABLE_CAMPAIGN tag
                        // so a handler can tell which interaction failed.
                        CampaignListAction.Error(
                            error = ErrorModel(
                                false,
                                it.message,
                                action = InteractActions.DISABLE_CAMPAIGN
                            )
                        )
                    }
            }
}
