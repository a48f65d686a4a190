/*
 * Turns each FetchList action into one repository call for all campaigns and emits ListFetched
 * with the campaigns sorted by status, or Error if the call fails; other actions are dropped.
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

class CampaignListLoadMiddleware(
    private val campaignsRepository: CampaignsRepository
) : Middleware<CampaignListAction> {

    /**
     * flatMapSingle runs overlapping fetches concurrently, so results are emitted as each one
     * completes.
     */
    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> =
        actions
            .ofType<CampaignListAction.FetchList>()
            .flatMapSingle {
                singleFromCoroutine { campaignsRepository.allCampaigns() }
                    .subscribeOn(ioScheduler)
                    .map {
                        // A null campaigns field gives an empty list. Statuses missing from
                        // statusSortOrder's list get -1 and sort first, and the stable sort keeps
                        // repository order among equal statuses.
                        CampaignListAction.ListFetched(
                            campaigns = ArrayList(it.campaigns?.sortedBy { it.statusSortOrder() } ?: emptyList())
                        ) as CampaignListAction
                    }
                    .onErrorReturn {
                        // Failures from the call or the mapping become an Error tagged
                        // CAMPAIGN_LIST, so the action stream keeps running.
                        CampaignListAction.Error(
                            errorModel = ErrorModel(
                                false, it.message, null, null, null, InteractActions.CAMPAIGN_LIST
                            )
                        )
                    }
            }
}
