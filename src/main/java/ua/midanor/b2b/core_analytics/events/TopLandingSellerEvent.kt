package ua.midanor.b2b.core_analytics.events

/**
 * Generated componentN functions destructure in order: companyId, token, packageType.
 */
data class TopLandingSellerEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
