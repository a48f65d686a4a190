package ua.midanor.b2b.core_analytics.events

/**
 * Not a data class, so it gets no generated equals, copy or toString.
 */
class ShopPageBannerEvent(
    override val companyId: String,
    override val token: String,
    override val packageType: String
) : BaseAppEvent(
    companyId,
    token,
    packageType
)
