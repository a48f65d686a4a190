/*
 * Declares a suspending source for the full list of paid packages.
 */
package ua.midanor.b2b.packages.data

import ua.midanor.b2b.packages.dto.AllPackagesResponse

interface PackagesRepository {
    suspend fun allPackages(): AllPackagesResponse
}
