/*
 * Declares one suspending call that yields a NotificationsResponse, so callers must invoke it from
 * a coroutine.
 */
package ua.midanor.b2b.notifications.data

import ua.midanor.b2b.notifications.dto.NotificationsResponse

interface NotificationsRepository {
    suspend fun notifications(): NotificationsResponse
}
