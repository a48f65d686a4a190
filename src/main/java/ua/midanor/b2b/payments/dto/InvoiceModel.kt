/*
 * Serializable invoice data; every field has a default, so JSON lacking keys still decodes.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Absent canBePaid decodes as false, not null.
 */
@Serializable
data class InvoiceModel(
    val invoiceID : Int? = null,
    val invoiceNO: String? = null,
    val emailRecipient: String? = null,
    val canBePaid: Boolean? = false,
    val orderInfo: OrderInfoModel? = null,
    val services: ArrayList<ServiceModel>? = null,
) : Model
