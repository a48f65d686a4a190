/*
 * Action tags kept in list state; the reducer stores NOTIFICATION_LIST when a fetch succeeds.
 */
package ua.midanor.b2b.notifications.list

import ua.midanor.b2b.core.Action

enum class InteractActions : Action {
    NOTIFICATION_LIST
}
