/*
 * Data event that forwards company id, token and package type to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingClickEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
