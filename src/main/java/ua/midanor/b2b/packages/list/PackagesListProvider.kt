/*
 * Supplies the store's initial state: the restored state if one is given, otherwise a default
 * PackagesListState, frozen.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.freeze

class PackagesListProvider(private val restoredState: PackagesListState?): StateProvider<PackagesListState> {
    override fun get(): PackagesListState = restoredState?.freeze() ?: PackagesListState().freeze()
}
