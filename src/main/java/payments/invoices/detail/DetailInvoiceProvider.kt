/*
 * Gives the store its initial state: the restored state frozen, if given and freezing yields
 * non-null, otherwise a frozen default state.
 */
package payments.invoices.detail

import core.StateProvider
import core.freeze

class DetailInvoiceProvider(private val restoredState: DetailInvoiceState?) : StateProvider<DetailInvoiceState> {
    override fun get(): DetailInvoiceState {
        restoredState?.let {
            val frozenState = freeze(it)
            frozenState?.let {
                return frozenState
            }
        }
        return freeze(DetailInvoiceState())!!
    }
}
