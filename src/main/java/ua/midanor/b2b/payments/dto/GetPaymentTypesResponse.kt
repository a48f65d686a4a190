/*
 * Serializable response holder whose four fields all default to null, so any of them may be left
 * out when it is built or decoded.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentTypesResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: GetPaymentTypesResultResponse? = null
)
