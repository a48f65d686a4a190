package ua.midanor.b2b.core_analytics.events

/**
 * Generated equals, hashCode and toString cover all three constructor values, token included.
 */
data class SettingsNotificationsMessagesOnEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
