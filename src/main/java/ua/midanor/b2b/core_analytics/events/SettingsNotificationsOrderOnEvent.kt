/*
 * Holds three strings and passes them in the same order to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class SettingsNotificationsOrderOnEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
