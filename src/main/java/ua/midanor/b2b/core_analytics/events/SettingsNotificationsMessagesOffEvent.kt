/*
 * Holds company id, token and package type, and passes all three to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class SettingsNotificationsMessagesOffEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
