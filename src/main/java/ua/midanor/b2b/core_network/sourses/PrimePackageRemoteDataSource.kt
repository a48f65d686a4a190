/*
 * Contract for fetching a PrimePackage remotely, with failure carried in the Result.
 */
package ua.midanor.b2b.core_network.sourses

import ua.midanor.b2b.core_network.models.prime_package.PrimePackage

interface PrimePackageRemoteDataSource {
    suspend fun getPrimePackage(): Result<PrimePackage>
}
