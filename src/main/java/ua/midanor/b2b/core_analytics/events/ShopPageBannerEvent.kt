/*
 * A plain class, not a data class, so instances compare by identity.
 */
package ua.midanor.b2b.core_analytics.events

class ShopPageBannerEvent(
    val companyId: String,
    val token: String,
    val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
