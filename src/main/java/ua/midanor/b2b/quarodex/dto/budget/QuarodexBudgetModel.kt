/*
 * Serializable entry for one budget service. A missing service_id becomes -1, and missing title or
 * image URLs become empty strings.
 */
package ua.midanor.b2b.quarodex.dto.budget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuarodexBudgetModel(
    @SerialName("service_id") val serviceId: Int = -1,
    val title: String = "",
    val amount: Double = 0.0,
    @SerialName("image_url") val imageUrl: String = "",
    @SerialName("svg_image_url") val svgImageUrl: String = ""
)
