/*
 * Binds the generic Store to SchemaState and SchemaAction, so the reducer, middleware set and
 * initial state are typed together; the state subject provider defaults to
 * DefaultStateSubjectProvider.
 */
package delivery.schema

import core.DefaultStateSubjectProvider
import core.Middleware
import core.Reducer
import core.StateProvider
import core.StateSubjectProvider
import core.Store

class SchemaStore (
    reducer: Reducer<SchemaState, SchemaAction>,
    middleware: Set<Middleware<SchemaAction>>,
    initialState: StateProvider<SchemaState>,
    stateSubjectProvider: StateSubjectProvider<SchemaState> = DefaultStateSubjectProvider()
) : Store<SchemaState, SchemaAction>(reducer, middleware, initialState, stateSubjectProvider)
