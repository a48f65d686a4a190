package ua.midanor.b2b.core_analytics.events

/**
 * Data class; equality and hashing depend only on these three constructor values.
 */
data class TopLandingShowEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
