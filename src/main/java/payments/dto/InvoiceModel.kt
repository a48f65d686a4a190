/*
 * Describes an invoice as a serializable Model whose fields all have defaults, so a payload that
 * omits them still decodes.
 */
package payments.dto

import core.Model
import kotlinx.serialization.Serializable

/**
 * An omitted canBePaid decodes as false, while every other omitted field becomes null.
 */
@Serializable
data class InvoiceModel(
    val invoiceID: Int? = null,
    val invoiceNO: String? = null,
    val emailRecipient: String? = null,
    val canBePaid: Boolean? = false,

    val orderInfo: OrderInfoModel? = null,

    val services: ArrayList<ServiceModel>? = null
) : Model
