/*
 * Fixes the generic Store to the packages-list state and action types and passes every argument
 * straight to it. Without a subject provider, the default one is used.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.StateSubjectProvider
import ua.midanor.b2b.core.Store

class PackagesListStore(
    reducer: Reducer<PackagesListState, PackagesListAction>,
    middleware: Set<Middleware<PackagesListAction>>,
    initialState: StateProvider<PackagesListState>,
    stateSubjectProvider: StateSubjectProvider<PackagesListState> = DefaultStateSubjectProvider()
): Store<PackagesListState, PackagesListAction>(reducer, middleware, initialState, stateSubjectProvider)
