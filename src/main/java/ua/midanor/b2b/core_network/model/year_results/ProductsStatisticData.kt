/*
 * Holds product statistics decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * to properties.
 */
package ua.midanor.b2b.core_network.model.year_results

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let JSON missing any key still decode, leaving that property null.
 */
@Serializable
data class ProductsStatisticData(
    @SerialName("top_category") val topCategory: String? = null,
    @SerialName("top_month") val topMonth: String? = null,
    @SerialName("top_product_viewed") val topProductViewed: String? = null,
    @SerialName("top_products_ordered") val topProductsOrdered: List<TopProductsOrdered>? = null,
)
