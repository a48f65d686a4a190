/*
 * Wraps opinion statistics together with a success flag, and both default to null.
 */
package ua.midanor.b2b.feature_year_results_kmm.domain

data class DomainYearStatistic(
    val result: DomainStatisticData? = null,
    val success: Boolean? = null
)
