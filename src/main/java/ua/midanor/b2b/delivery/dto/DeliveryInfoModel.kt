package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Простая модель посылки.
 */
@Serializable
data class DeliveryInfoModel(
    val full_recipient_address: String? = null,
    val full_sender_address: String? = null,
    val declared_cost: Float? = null,
    val delivery_price: Float? = null,
    val delivery_payer: String? = null,
    val send_date: String? = null,
    val recipient_phone: String? = null,
    val status: String? = null,
    var declaration_id: String? = null,
    var full_name: String? = null,
) : Model
