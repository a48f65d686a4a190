/*
 * Action values the reducer stores in state to mark which operation finished.
 */
package delivery.schema

import core.Action

enum class InteractActions: Action {
    SCHEMA,
    SUB_OBJECTS,
    MERGE_SCHEMA,
    CREATE_DELIVERY,
    DELIVERY_INFO,
    SAVE_DECLARATION_ID
}
