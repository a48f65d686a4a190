/*
 * Carries one service's name, price, discount, bonus and full price, mapped by
 * kotlinx.serialization to snake_case keys.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Every field is nullable; bonus defaults to -1.0, while the price, discount and full-price fields
 * default to zero.
 */
@Serializable
data class ServiceModel(
    @SerialName("service_name") val name: String? = null,
    @SerialName("service_price") val price: Double? = .0,
    @SerialName("service_discount") val discount: Double? = .0,
    @SerialName("service_bonus") val bonus: Double? = -1.0,
    @SerialName("service_price_without_discount") val fullPrice: Double? = .0
) : Model
