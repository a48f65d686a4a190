/*
 * Converts year-results network responses into domain objects and turns store state and labels
 * into what the view consumes. The network mappers nest: a top-level mapper hands its result to a
 * data mapper, which maps list items one by one through the item mappers. Each mapper copies
 * fields one by one, so a field added to a model must be added here too.
 */
package ua.midanor.b2b.feature_year_results_kmm.mappers

import ua.midanor.b2b.core_network.model.year_results.ProductsStatisticData
import ua.midanor.b2b.core_network.model.year_results.StatisticData
import ua.midanor.b2b.core_network.model.year_results.TopOption
import ua.midanor.b2b.core_network.model.year_results.TopProductsOrdered
import ua.midanor.b2b.core_network.model.year_results.YearProductsStatistic
import ua.midanor.b2b.core_network.model.year_results.YearStatistic
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainProductsStatisticData
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainStatisticData
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainTopOption
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainTopProductsOrdered
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainYearProductStatistic
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainYearStatistic
import ua.midanor.b2b.feature_year_results_kmm.store.StoreLabel
import ua.midanor.b2b.feature_year_results_kmm.store.StoreState
import ua.midanor.b2b.feature_year_results_kmm.view.ViewEffect
import ua.midanor.b2b.feature_year_results_kmm.view.ViewState

/**
 * Shares its name with the YearStatistic overload below, and Kotlin picks the overload by argument
 * type.
 */
fun mapNetworkYearStatisticToDomain(data: YearProductsStatistic): DomainYearProductStatistic =
    DomainYearProductStatistic(
        result = mapNetworkProductStatisticDataToDomain(data.result),
        status = data.status
    )

/**
 * A null input still gives a DomainProductsStatisticData with every field null, never a null
 * result. The list keeps its order, and a null list stays null rather than becoming empty.
 */
fun mapNetworkProductStatisticDataToDomain(data: ProductsStatisticData?): DomainProductsStatisticData =
    DomainProductsStatisticData(
        topCategory = data?.topCategory,
        topMonth = data?.topMonth,
        topProductViewed = data?.topProductViewed,
        topProductsOrdered = data?.topProductsOrdered?.map { mapNetworkTopProductsOrderedToDomain(it) }
    )

fun mapNetworkTopProductsOrderedToDomain(data: TopProductsOrdered): DomainTopProductsOrdered =
    DomainTopProductsOrdered(
        ordersCount = data.ordersCount,
        productId = data.productId,
        productName = data.productName
    )

fun mapNetworkTopOptionToDomain(data: TopOption): DomainTopOption =
    DomainTopOption(
        text = data.text,
        emoji = data.emoji
    )

/**
 * Follows the same null rule: a missing StatisticData gives an object of nulls, and absent tags
 * stay null rather than empty.
 */
fun mapNetworkStatisticDataToDomain(data: StatisticData?): DomainStatisticData =
    DomainStatisticData(
        percentageRalteNiaOrders = data?.percentageRalteNiaOrders,
        percentagePositiveOpinions = data?.percentagePositiveOpinions,
        topOpinionTags = data?.topOpinionTags?.map { option -> mapNetworkTopOptionToDomain(option) },
        display = data?.display
    )

fun mapNetworkYearStatisticToDomain(data: YearStatistic): DomainYearStatistic =
    DomainYearStatistic(
        result = mapNetworkStatisticDataToDomain(data.result),
        success = data.success
    )

/**
 * The store's banners become the view's pages.
 */
fun mapStoreStateToViewState(state: StoreState): ViewState =
    ViewState(
        isLoading = state.isLoading,
        isShowContent = state.isShowContent,
        pages = state.banners
    )

/**
 * Because this when is an expression with no else branch, any new StoreLabel case needs a branch
 * here before it compiles.
 */
fun mapStoreLabelsToViewEffects(label: StoreLabel): ViewEffect = when (label) {
    is StoreLabel.ShowError -> ViewEffect.ShowError(label.error)
}
