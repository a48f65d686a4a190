/*
 * Handles EnableCampaign actions the same way as the disable flow, but sets status 0 and maps
 * success to CampaignEnabled. On failure it emits an Error action tagged ENABLE_CAMPAIGN that
 * carries a message, a code and a kind. These come from the exception when it is an
 * HttpClientException, and are fixed defaults otherwise.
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
import quarodex.data.network.HttpClientException

class CampaignEnableMiddleware(
    private val campaignsRepository: CampaignsRepository,
) : Middleware<CampaignListAction> {


    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> =
        actions.filter { it is CampaignListAction.EnableCampaign }
            .map { it as CampaignListAction.EnableCampaign }
            .flatMapSingle { action ->
                val response =
                    singleFromCoroutine { campaignsRepository.setStatusOfCampaign(action.campaignID, 0) }
                // singleFromCoroutine is cold, so the suspend call runs only when flatMapSingle
                // subscribes, and subscribeOn moves it onto ioScheduler.
                response
                    .subscribeOn(ioScheduler)
                    .map { response -> CampaignListAction.CampaignEnabled(response) }
                    .onErrorReturn { error ->
                        val message: String?
                        val kind: String
                        // Each branch assigns all three values exactly once, which lets them stay
                        // val.
                        val code: Int?
                        if (error is HttpClientException) {
                            // The HTTP failure details are copied as-is, so code may be null if
                            // the exception carries none.
                            message = error.message
                            code = error.code
                            kind = error.kind
                        } else {
                            // For any other error type, code is fixed to 0 and kind to "other",
                            // and only the message comes from the exception.
                            message = error.message
                            code = 0
                            kind = "other"
                        }
                        // The named arguments come first in their declared positions, so null,
                        // code, kind and ENABLE_CAMPAIGN fill the following ErrorModel parameters
                        // by position. Reordering ErrorModel's constructor would silently shift
                        // these values.
                        CampaignListAction.Error(
                            ErrorModel(
                                close = false,
                                message = message,
                                null,
                                code,
                                kind,
                                InteractActions.ENABLE_CAMPAIGN
                            )
                        )
                    }

            }


}
