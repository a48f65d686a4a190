/*
 * Turns each DisableCampaign action into a repository call that sets that campaign's status to 1
 * on the IO scheduler. It then emits CampaignDisabled with the result, or an Error action tagged
 * DISABLE_CAMPAIGN if the call fails. Every other action type is dropped from the output.
 */
package quarodex.campaign.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import core.ErrorModel
import core.Middleware
import quarodex.campaign.list.CampaignListAction
import quarodex.campaign.list.InteractActions
import quarodex.data.CampaignsRepository

class CampaignDisableMiddleware(
    private val campaignsRepository: CampaignsRepository,
) : Middleware<CampaignListAction> {


    /**
     * Because of the filter, this stream emits only the outcomes of disable requests.
     * flatMapSingle runs the requests concurrently, so results for several campaigns may arrive in
     * completion order rather than request order.
     */
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> =
        actions.filter { it is CampaignListAction.DisableCampaign }
            .map { it as CampaignListAction.DisableCampaign }
            .flatMapSingle { action ->
                val response =
                    singleFromCoroutine { campaignsRepository.setStatusOfCampaign(action.campaignID, 1) }
                // Turning any failure into an Error action with close = false keeps the outer
                // stream alive. Without onErrorReturn, one failed request would terminate the
                // whole stream returned by bind.
                response
                    .subscribeOn(ioScheduler)
                    .map { response -> CampaignListAction.CampaignDisabled(response) }
                    .onErrorReturn { error ->
                        CampaignListAction.Error(
                            ErrorModel(
                                close = false, message = error.message, interactAction = InteractActions.DISABLE_CAMPAIGN
                            )
                        )
                    }

            }


}
