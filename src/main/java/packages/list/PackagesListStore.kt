/*
 * Binds the generic Store to the packages list state and actions. It forwards a reducer, a
 * middleware set, an initial state provider and a state subject provider, which defaults to
 * DefaultStateSubjectProvider, unchanged.
 */
package packages.list

import core.DefaultStateSubjectProvider
import core.Middleware
import core.Reducer
import core.StateProvider
import core.StateSubjectProvider
import core.Store

class PackagesListStore constructor(
    reducer: Reducer<PackagesListState, PackagesListAction>,
    middleware: Set<Middleware<PackagesListAction>>,
    initialState: StateProvider<PackagesListState>,
    stateSubjectProvider: StateSubjectProvider<PackagesListState> = DefaultStateSubjectProvider(),
) : Store<PackagesListState, PackagesListAction>(reducer, middleware, initialState, stateSubjectProvider)
