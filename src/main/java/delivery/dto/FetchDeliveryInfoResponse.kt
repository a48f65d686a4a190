/*
 * Serializable response envelope with optional delivery data, an error code defaulting to zero, an
 * optional message and optional per-key error lists.
 */
package delivery.dto

import kotlinx.serialization.Serializable

@Serializable
data class FetchDeliveryInfoResponse(
    val data: DeliveryInfoModel? = null,
    val error_code: Int = 0,
    val message: String? = null,
    val errors: HashMap<String, ArrayList<String>>? = null,
    )
