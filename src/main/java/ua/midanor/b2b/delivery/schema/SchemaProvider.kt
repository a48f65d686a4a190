/*
 * Supplies the store's initial state: the restored SchemaState if one was given, otherwise a
 * default one, frozen in both cases.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.core.StateProvider
import ua.midanor.b2b.core.freeze

class SchemaProvider constructor(
    private val restoredState: SchemaState?
): StateProvider<SchemaState> {

    override fun get(): SchemaState {
        return (restoredState?.freeze() ?: SchemaState().freeze())
    }
}
