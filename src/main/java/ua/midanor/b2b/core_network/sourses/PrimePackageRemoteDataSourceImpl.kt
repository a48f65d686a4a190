/*
 * Fetches the prime package offers for the unlimited package with a single GET request to a fixed
 * endpoint path, sent through the shared NetworkClient, whose execute call returns the
 * PrimePackage inside a Result.
 */
package ua.midanor.b2b.core_network.sourses

import io.ktor.client.request.get
import io.ktor.http.takeFrom
import ua.midanor.b2b.core_network.NetworkClient
import ua.midanor.b2b.core_network.models.prime_package.PrimePackage

class PrimePackageRemoteDataSourceImpl(
    private val client: NetworkClient
) : PrimePackageRemoteDataSource {

    override suspend fun getPrimePackage(): Result<PrimePackage> {
        return client.execute {
            it.get<PrimePackage> {
                url.takeFrom(PRIME_PACKAGE_ENDPOINT)
            }
        }
    }

    companion object {
        private const val PRIME_PACKAGE_ENDPOINT = "/api/_/invoice/v2/get_package_offers_for_unlimited_package"
    }
}
