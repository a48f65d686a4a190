/*
 * Serializable reply to a delivery-info fetch; each field has a default, so kotlinx.serialization
 * still decodes a payload that lacks any key.
 */
package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Serializable

@Serializable
data class FetchDeliveryInfoResponse(
    val data: DeliveryInfoModel? = null,
    val error_code: Int = 0,
    val message: String? = null,
    val errors: HashMap<String, ArrayList<String>>? = null,
)
