/*
 * Declares two suspend calls, one for year statistics and one for per-product year statistics,
 * each returning a Result.
 */
package ua.midanor.b2b.core_network.sourses

import ua.midanor.b2b.core_network.model.year_results.YearProductsStatistic
import ua.midanor.b2b.core_network.model.year_results.YearStatistic

interface YearResultRemoteDataSource {
    suspend fun getStats(): Result<YearStatistic>
    suspend fun getProductsStats(): Result<YearProductsStatistic>
}
