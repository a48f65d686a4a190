package ua.midanor.b2b.core_analytics.events

/**
 * Data class, so events with equal companyId, token and packageType are equal.
 */
data class SettingsNotificationsMessagesOffEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
