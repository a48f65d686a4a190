/*
 * Pairs the yearly products statistic data with a status string; both stay null when absent.
 */
package ua.midanor.b2b.core_network.model.year_results

import kotlinx.serialization.Serializable

@Serializable
data class YearProductsStatistic(
    val result: ProductsStatisticData? = null,
    val status: String? = null,
)
