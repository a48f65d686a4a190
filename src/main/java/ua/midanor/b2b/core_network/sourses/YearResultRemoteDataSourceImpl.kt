/*
 * Fetches yearly recap data through the shared network client: overall statistics from a fixed
 * path, and product statistics from a path carrying the current language code. Each request runs
 * inside client.execute, which returns its outcome as a Result.
 */
package ua.midanor.b2b.core_network.sourses

import io.ktor.client.request.get

import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.model.year_results.YearProductsStatistic
import ua.midanor.b2b.core_network.model.year_results.YearStatistic
import ua.midanor.b2b.core_network.providers.LanguageCodeProvider

class YearResultRemoteDataSourceImpl(
    private val client: NetworkClient,
    private val languageCodeProvider: LanguageCodeProvider,
) : YearResultRemoteDataSource {

    override suspend fun getStats(): Result<YearStatistic> =
        client.execute {
            it.get<YearStatistic>(STATISTICS_ENDPOINT)
        }

    override suspend fun getProductsStats(): Result<YearProductsStatistic> =
        client.execute {
            // The code is read on every call and appended unencoded, so a language change affects
            // the next request.
            it.get<YearProductsStatistic>(PRODUCTS_STATISTICS_ENDPOINT + languageCodeProvider.getCode())
        }

    companion object {
        /**
         * Ends with "lang=", so code "uk" yields ".../recap?lang=uk".
         */
        private const val PRODUCTS_STATISTICS_ENDPOINT = "/cms_analytics/api/v1/recap?lang="
        private const val STATISTICS_ENDPOINT = "/api/_/mobile/recap/v1/stats"
    }
}
