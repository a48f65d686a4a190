/*
 * Holds a serializable payment type; keys payment_type and image_url fill type and image.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Missing fields decode to null, except isOnline, which defaults to false.
 */
@Serializable
data class PaymentTypeModel(
    @SerialName("payment_type") val type: String? = null,
    @SerialName("image_url") val image: String? = null,
    val title: String? = null,
    val isOnline: Boolean? = false,
    val form: FormModel? = null
) : Model
