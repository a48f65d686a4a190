/*
 * Serializable payment type; the JSON keys payment_type and image_url fill type and image.
 */
package payments.dto

import core.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields decode to null, except isOnline, which becomes false.
 */
@Serializable
data class PaymentTypeModel(
    @SerialName("payment_type")
    val type: String? = null,
    @SerialName("image_url")
    val image: String? = null,
    val title: String? = null,
    val isOnline: Boolean? = false,
    val form: FormModel? = null
) : Model
