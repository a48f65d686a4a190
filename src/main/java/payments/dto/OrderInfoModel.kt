/*
 * Serializable order totals for payments; each amount may be null, and when a field is missing
 * from the input it takes 0.0.
 */
package payments.dto

import core.Model
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfoModel(
    val totalWithDiscount: Double? = 0.0,
    val discount: Double? = 0.0,
    val vatAmount: Double? = 0.0,
    val totalWithoutVat: Double? = 0.0,
) : Model
