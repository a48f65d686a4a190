/*
 * Defines the two results that ReducerImpl consumes: a pair of loading and content-visibility
 * flags, or both statistics responses after a successful load.
 */
package ua.midanor.b2b.feature_year_results_kmm.store

import ua.midanor.b2b.feature_year_results_kmm.domain.DomainYearProductStatistic
import ua.midanor.b2b.feature_year_results_kmm.domain.DomainYearStatistic

sealed class StoreResult {
    data class Loading(val isLoading: Boolean, val isContentVisible: Boolean) : StoreResult()

    data class DataLoadSuccess(
        val productStatistic: DomainYearProductStatistic,
        val yearStatistic: DomainYearStatistic,
    ) : StoreResult()
}
