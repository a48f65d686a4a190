/*
 * Data event built from three strings that also initialise BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

data class TopLandingSellerEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
