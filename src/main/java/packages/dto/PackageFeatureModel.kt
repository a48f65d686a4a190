/*
 * Describes one package feature and whether it is available.
 */
package packages.dto

import core.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing is_available key decodes as false.
 */
@Serializable
data class PackageFeatureModel(
    val title: String? = null,
    @SerialName("is_available")
    val isAvailable: Boolean? = false
) : Model
