/*
 * Equality comes from its three string fields, which are also passed to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingPriceEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
