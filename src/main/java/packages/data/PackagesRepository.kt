/*
 * Declares a suspending call that loads the full package list response.
 */
package packages.data

import packages.dto.AllPackagesResponse

interface PackagesRepository {
    suspend fun allPackages(): AllPackagesResponse
}
