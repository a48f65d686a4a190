/*
 * Same three strings as the messages-off event, each forwarded unchanged to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class SettingsNotificationsMessagesOnEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
