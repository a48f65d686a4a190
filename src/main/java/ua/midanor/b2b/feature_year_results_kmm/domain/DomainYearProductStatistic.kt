/*
 * Wraps product statistics together with a status string, and both default to null.
 */
package ua.midanor.b2b.feature_year_results_kmm.domain

data class DomainYearProductStatistic(
    val result: DomainProductsStatisticData? = null,
    val status: String? = null
)
