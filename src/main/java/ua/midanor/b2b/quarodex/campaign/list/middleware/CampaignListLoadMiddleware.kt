/*
 * Turns each FetchList action into one repository load of all campaigns, run on the I/O scheduler.
 * It emits either a ListFetched action with the campaigns ordered by status, or an Error action
 * tagged for the campaign list. Actions of any other kind are dropped, not passed through.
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

internal class CampaignListLoadMiddleware(
    private val campaignsRepository: CampaignsRepository
) : Middleware<CampaignListAction> {

    override fun bind(actions: Observable<CampaignListAction>): Observable<CampaignListAction> {
        return actions
            .filter { it is CampaignListAction.FetchList }
            .map { it as CampaignListAction.FetchList }
            .flatMapSingle {
                // flatMapSingle starts a separate load for each FetchList, so overlapping requests
                // can run at once and their results arrive in completion order.
                singleFromCoroutine { campaignsRepository.allCampaigns() }
                    .subscribeOn(ioScheduler)
                    .map {
                        // A null campaigns list becomes an empty ArrayList. sortedBy is stable and
                        // orders by statusSortOrder ascending, so statuses missing from its table
                        // (index -1) come first. For example, statuses 0, 8, 5 sort to 5, 8, 0.
                        CampaignListAction.ListFetched(
                            (it.campaigns?.sortedBy { it.statusSortOrder() }
                                ?.let { ArrayList(it) } ?: ArrayList())
                        )
                    }
                    .onErrorReturn {
                        // A failure in the repository call or the mapping becomes an action here,
                        // inside flatMapSingle, so only this load ends and the outer stream keeps
                        // handling later FetchList actions.
                        CampaignListAction.Error(
                            ErrorModel(
                                false,
                                it.message,
                                action = InteractActions.CAMPAIGN_LIST
                            )
                        )
                    }
            }
    }
}
