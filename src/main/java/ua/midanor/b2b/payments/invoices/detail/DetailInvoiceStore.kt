/*
 * Binds the invoice detail state and action types to the generic Store, passing the reducer,
 * middleware set and initial state provider straight through. When the caller omits the state
 * subject provider, DefaultStateSubjectProvider is used.
 */
package ua.midanor.b2b.payments.invoices.detail

import ua.midanor.b2b.core.DefaultStateSubjectProvider
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.StateSubjectProvider
import ua.midanor.b2b.core.Store

class DetailInvoiceStore(
    reducer: Reducer<DetailInvoiceState, DetailInvoiceAction>,
    middleware: Set<Middleware<DetailInvoiceAction>>,
    initialState: StateProvider<DetailInvoiceState>,
    stateSubjectProvider: StateSubjectProvider<DetailInvoiceState> = DefaultStateSubjectProvider()
) : Store<DetailInvoiceState, DetailInvoiceAction>(reducer, middleware, initialState, stateSubjectProvider)
