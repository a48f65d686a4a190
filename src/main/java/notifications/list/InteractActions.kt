/*
 * Tag the reducer stores in state once a notification list arrives.
 */
package notifications.list

import core.Action

enum class InteractActions: Action {
    NOTIFICATION_LIST
}
