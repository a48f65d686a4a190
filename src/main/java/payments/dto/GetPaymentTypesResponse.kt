/*
 * Models a serializable payment-types reply whose four fields each fall back to null when missing
 * from decoded input.
 */
package payments.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentTypesResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: GetPaymentTypesResultResponse? = null
)
