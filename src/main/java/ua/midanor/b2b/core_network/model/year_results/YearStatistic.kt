/*
 * Serializable envelope for year statistics, with both fields null when absent.
 */
package ua.midanor.b2b.core_network.model.year_results

import kotlinx.serialization.Serializable

@Serializable
data class YearStatistic(
    val result: StatisticData? = null,
    val success: Boolean? = null,
)
