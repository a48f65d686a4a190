package ua.midanor.b2b.core_analytics.events

/**
 * As a data class, copy() can change any one of the three values.
 */
data class SettingsNotificationsOrderOnEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
