/*
 * Stores company id, token and package type, and hands them to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingProductsEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
