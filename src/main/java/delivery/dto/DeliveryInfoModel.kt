/*
 * Holds one delivery's addresses, costs, payer, date, phone, status and recipient details as a
 * serializable model.
 */
package delivery.dto

import core.Model
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding skip absent keys; only declaration_id and full_name can change after
 * construction.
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
    var full_name: String? = null
) : Model
