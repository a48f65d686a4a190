/*
 * Data event whose three constructor strings go straight to the BaseAppEvent constructor.
 */
package ua.midanor.b2b.core_analytics.events

data class SettingsNotificationsOrderOffEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
