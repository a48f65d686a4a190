/*
 * Turns store results into new state: a Loading result sets the loading and content-visibility
 * flags, and a successful load replaces the banner list with one built by getBanners from both
 * statistics responses. getBanners always starts with FirstBanner and ends with ThankYouBanner. In
 * between it adds optional banners in a fixed order, each only when its source value is present
 * and passes its check.
 */
package ua.midanor.b2b.feature_year_results_kmm.store

import com.arkivanov.mvikotlin.core.store.Reducer
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainProductsStatisticData
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainStatisticData
import ua.midanor.b2b.feature_year_results_kmm.view.Banner

object ReducerImpl : Reducer<StoreState, StoreResult> {

    /**
     * Each branch changes only the fields it names, and copy keeps the rest, so Loading leaves
     * banners untouched and success leaves both flags as they were.
     */
    override fun StoreState.reduce(result: StoreResult): StoreState {
        return when (result) {
            is StoreResult.Loading ->
                copy(isLoading = result.isLoading, isShowContent = result.isContentVisible)

            is StoreResult.DataLoadSuccess -> copy(
                banners = getBanners(
                    result.productStatistic.result,
                    result.yearStatistic.result,
                )
            )
        }
    }
}

private fun getBanners(
    productStatistic: DomainProductsStatisticData?,
    yearStatistic: DomainStatisticData?,
): List<Banner> {
    val banners = mutableListOf<Banner>()
    banners.add(Banner.FirstBanner)
    val topMonth = productStatistic?.topMonth
    if (!topMonth.isNullOrBlank()) {
        banners.add(Banner.BestMonthBanner(topMonth))
    }

    productStatistic?.topCategory?.let {
        banners.add(Banner.MostPopularCategoryBanner(category = it))
    }

    // Null or blank names are dropped before the !! assertion, so it cannot fail; if none remain,
    // no ProductsBanner is added.
    val topProductsOrdered = productStatistic?.topProductsOrdered
        ?.filter { !it.productName.isNullOrBlank() }
        ?.map { it.productName!! }
    if (!topProductsOrdered.isNullOrEmpty()) {
        banners.add(Banner.ProductsBanner(topProductsOrdered))
    }

    productStatistic?.topProductViewed
        ?.let {
            if (it.isNotBlank()) {
                banners.add(Banner.MostPopularProductBanner(product = it))
            }
        }

    yearStatistic?.percentageRalteNiaOrders
        ?.toInt()
        ?.let {
            // For example, 4 adds no PromPayBanner, while 5 or more does.
            if (it >= 5) {
                banners.add(Banner.PromPayBanner(percent = it))
            }
        }
    yearStatistic?.percentagePositiveOpinions
        ?.toInt()
        ?.let {
            if (it != 0) {
                banners.add(Banner.ReviewBanner(percent = it))
            }
        }
    yearStatistic?.topOpinionTags
        ?.let {
            if (it.isNotEmpty()) {
                banners.add(Banner.CustomerLoveBanner(list = it))
            }
        }
    banners.add(Banner.ThankYouBanner)
    return banners
}
