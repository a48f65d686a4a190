/*
 * Binds the generic Store to the campaign list state and action types. It passes the reducer,
 * middleware and initial state straight through, and the subject provider defaults to
 * DefaultStateSubjectProvider.
 */
package quarodex.campaign.list

import core.DefaultStateSubjectProvider
import core.Middleware
import core.Reducer
import core.StateProvider
import core.StateSubjectProvider
import core.Store

class CampaignListStore(
    reducer: Reducer<CampaignListState, CampaignListAction>,
    middleware: Set<Middleware<CampaignListAction>>,
    initialState: StateProvider<CampaignListState>,
    stateSubjectProvider: StateSubjectProvider<CampaignListState> = DefaultStateSubjectProvider()
) : Store<CampaignListState, CampaignListAction>(
    reducer,
    middleware,
    initialState,
    stateSubjectProvider
)
