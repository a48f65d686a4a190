/*
 * Returns the restored state if one was given, else a new default CampaignListState, passed
 * through freeze.
 */
package ua.midanor.b2b.quarodex.campaign.list

import ua.midanor.b2b.core.freeze
import ua.midanor.b2b.core.StateProvider

class CampaignListProvider(private val restoredState: CampaignListState? = null) :
    StateProvider<CampaignListState> {

    override fun get(): CampaignListState = (restoredState ?: CampaignListState()).freeze()
}
