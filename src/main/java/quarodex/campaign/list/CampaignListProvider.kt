/*
 * Supplies the initial state: the restored state if one was given, otherwise a new default
 * CampaignListState, passed through freeze before it is returned.
 */
package quarodex.campaign.list

import core.StateProvider
import core.freeze

class CampaignListProvider(
    private val restoredState: CampaignListState?
) : StateProvider<CampaignListState> {
    override fun get(): CampaignListState {
        val state = if (restoredState != null) {
            restoredState
        } else {
            CampaignListState()
        }

        return freeze(state)
    }
}
