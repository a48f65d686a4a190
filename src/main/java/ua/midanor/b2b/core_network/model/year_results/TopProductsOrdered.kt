/*
 * Holds one product entry of the yearly results. Every field is nullable and defaults to null, so
 * missing keys decode without error.
 */
package ua.midanor.b2b.core_network.model.year_results

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TopProductsOrdered(
    @SerialName("orders_count") val ordersCount: Int? = null,
    @SerialName("product_id") val productId: Int? = null,
    @SerialName("product_name") val productName: String? = null,
)
