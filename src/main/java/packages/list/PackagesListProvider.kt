/*
 * Supplies the store's initial state: the restored state if one is given, otherwise a default,
 * frozen either way.
 */
package packages.list

import core.StateProvider
import core.freeze

class PackagesListProvider(private val restoredState: PackagesListState?) : StateProvider<PackagesListState> {
    override fun get(): PackagesListState {
        return restoredState?.freeze() ?: PackagesListState().freeze()
    }
}
