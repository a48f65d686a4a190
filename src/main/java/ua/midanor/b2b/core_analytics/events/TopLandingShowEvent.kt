/*
 * Data event whose fields mirror the three arguments given to BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingShowEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
