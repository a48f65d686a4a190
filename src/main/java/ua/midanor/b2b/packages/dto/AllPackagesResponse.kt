/*
 * Holds the decoded all-packages reply; each field defaults to null when absent.
 */
package ua.midanor.b2b.packages.dto

import kotlinx.serialization.Serializable

@Serializable
data class AllPackagesResponse(
    val status: String? = null,
    val result: ArrayList<PaidPackageModel>? = null,
    val urls: HashMap<String, String>? = null,
)
