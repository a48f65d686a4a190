package ua.midanor.b2b.core_analytics.events

/**
 * Data class: toString prints companyId, token and packageType in that order.
 */
data class TopLandingClickEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
