package ua.midanor.b2b.core_analytics.events

/**
 * Each argument both overrides a BaseAppEvent property and goes to its constructor.
 */
data class TopLandingProductsEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
