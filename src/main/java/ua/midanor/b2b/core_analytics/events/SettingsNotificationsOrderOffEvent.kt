package ua.midanor.b2b.core_analytics.events

/**
 * Overrides BaseAppEvent's properties and passes the same three values to its constructor.
 */
data class SettingsNotificationsOrderOffEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
