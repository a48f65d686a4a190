/*
 * Holds one service's name and pricing figures, mapped to snake_case JSON keys, and usable
 * wherever a Model is expected.
 */
package payments.dto

import core.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults below, so bonus becomes -1.0 while the other prices become 0.0; an
 * explicit JSON null still yields null.
 */
@Serializable
data class ServiceModel(
    @SerialName("service_name") val name: String? = null,
    @SerialName("service_price") val price: Double? = 0.0,
    @SerialName("service_discount") val discount: Double? = 0.0,
    @SerialName("service_bonus") val bonus: Double? = -1.0,
    @SerialName("service_price_without_discount") val fullPrice: Double? = 0.0
) : Model
