/*
 * Supplies the store's starting state: the restored state if one was given, otherwise a new
 * default state, frozen either way.
 */
package ua.midanor.b2b.payments.invoices.detail

import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.freeze

internal class DetailInvoiceProvider(
    private val restoredState: DetailInvoiceState?
) : StateProvider<DetailInvoiceState> {

    override fun get(): DetailInvoiceState {
        return restoredState?.freeze() ?: DetailInvoiceState().freeze()
    }

}
