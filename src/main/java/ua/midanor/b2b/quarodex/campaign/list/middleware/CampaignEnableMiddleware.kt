/*
 * Turns each EnableCampaign action into a repository call that sets that campaign's status to 0 on
 * the IO scheduler, then emits CampaignEnabled with the returned data. If the call fails, it emits
 * an Error action instead. All other action types are dropped by the filter. Because the failure
 * is mapped to an action inside each inner Single, one failed request does not end the stream of
 * actions.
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
import ua.midanor.b2b.quarodex.data.network.HttpClientException

class CampaignEnableMiddleware(
    private val campaignsRepository: CampaignsRepository
) : Middleware<CampaignListAction> {

    /**
     * flatMapSingle merges the inner requests, so concurrent enables may complete out of order.
     */
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> =
        actions.filter { it is CampaignListAction.EnableCampaign }
            .map { it as CampaignListAction.EnableCampaign }
            .flatMapSingle { action ->
                singleFromCoroutine {
                    // Status 0 marks the campaign as enabled
                    campaignsRepository.setStatusOfCampaign(action.campaignID, 0)
                }
                    .subscribeOn(ioScheduler)
                    .map { data ->
                        CampaignListAction.CampaignEnabled(data) as CampaignListAction
                    }
                    .onErrorReturn {
                        // The code and kind come from the throwable itself. An HttpClientException
                        // supplies its own code and kind. Any other throwable, such as a timeout,
                        // yields code 0 and kind "other".
                        CampaignListAction.Error(
                            error = ErrorModel(
                                false,
                                it.message,
                                null,
                                code = if (it is HttpClientException) it.code else 0,
                                kind = if (it is HttpClientException) it.kind else "other",
                                action = InteractActions.ENABLE_CAMPAIGN
                            )
                        )
                    }
            }
}
