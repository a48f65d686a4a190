/*
 * Builds the generic Store for the campaign list from a reducer, a set of middleware and an
 * initial-state provider. The state subject provider can be passed in and otherwise defaults to
 * DefaultStateSubjectProvider.
 */
package ua.midanor.b2b.quarodex.campaign.list

import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.StateSubjectProvider
import ua.midanor.b2b.core.Store

class CampaignListStore(reducer: Reducer<CampaignListState, CampaignListAction>,
                        middleware: Set<Middleware<CampaignListAction>>,
                        initialState: StateProvider<CampaignListState>,
                        stateSubjectProvider: StateSubjectProvider<CampaignListState> =
                            DefaultStateSubjectProvider()
) : Store<CampaignListState, CampaignListAction>
    (reducer, middleware, initialState, stateSubjectProvider)
