/*
 * Declares one suspending call that returns a whole notifications response.
 */
package notifications.data

import notifications.dto.NotificationsResponse

interface NotificationsRepository {
	suspend fun notifications(): NotificationsResponse
}
