/*
 * Models each page of the year-results screen as a closed set of banner types. A when over Banner
 * must cover every case, and pages that carry no data are singletons.
 */
package ua.midanor.b2b.feature_year_results_kmm.view

import ua.midanor.b2b.feature_year_results_kmm.domain.DomainTopOption

sealed class Banner {
    object FirstBanner : Banner()

    class BestMonthBanner(val month: String) : Banner()

    class MostPopularCategoryBanner(val category: String) : Banner()

    class ProductsBanner(val list: List<String>) : Banner()

    class MostPopularProductBanner(val product: String) : Banner()

    class PromPayBanner(val percent: Int) : Banner()

    class ReviewBanner(val percent: Int) : Banner()

    /**
     * Holds domain top options as they are, unlike ProductsBanner, which holds plain strings.
     */
    class CustomerLoveBanner(val list: List<DomainTopOption>) : Banner()

    object ThankYouBanner : Banner()
}
