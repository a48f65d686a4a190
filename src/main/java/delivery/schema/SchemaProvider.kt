/*
 * Supplies the store's initial state: the restored state if present, else a default SchemaState,
 * frozen either way.
 */
package delivery.schema

import core.StateProvider
import core.freeze

class SchemaProvider(private val restoredState: SchemaState?) : StateProvider<SchemaState> {
    override fun get(): SchemaState {
        return restoredState?.freeze()
            ?: SchemaState().freeze()
    }
}
