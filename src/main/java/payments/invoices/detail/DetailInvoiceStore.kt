/*
 * Binds the core Store to the invoice detail state and action types, passing the caller's reducer,
 * middleware and initial state unchanged, with a default state subject provider unless one is
 * given.
 */
package payments.invoices.detail

import core.DefaultStateSubjectProvider
import core.Middleware
import core.Reducer
import core.StateProvider
import core.StateSubjectProvider
import core.Store

class DetailInvoiceStore constructor(
  reducer: Reducer<DetailInvoiceState, DetailInvoiceAction>,
  middleware: Set<Middleware<DetailInvoiceAction>>,
  initialState: StateProvider<DetailInvoiceState>,
  stateSubjectProvider: StateSubjectProvider<DetailInvoiceState> = DefaultStateSubjectProvider()
) : Store<DetailInvoiceState, DetailInvoiceAction>(reducer, middleware, initialState, stateSubjectProvider)
