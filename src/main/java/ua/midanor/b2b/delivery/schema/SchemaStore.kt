/*
 * Binds the generic Store to SchemaState and SchemaAction, passing the reducer, middleware set,
 * initial-state provider and state subject straight through; the subject provider defaults to
 * DefaultStateSubjectProvider when none is given.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.StateSubjectProvider
import ua.midanor.b2b.core.Store

class SchemaStore constructor(
    reducer: Reducer<SchemaState, SchemaAction>,
    middleware: Set<Middleware<SchemaAction>>,
    initialState: StateProvider<SchemaState>,
    stateSubjectProvider: StateSubjectProvider<SchemaState> = DefaultStateSubjectProvider()
): Store<SchemaState, SchemaAction>(
    reducer,
    middleware,
    initialState,
    stateSubjectProvider
)
