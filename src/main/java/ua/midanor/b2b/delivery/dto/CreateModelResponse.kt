/*
 * Serializable result of creating a shipment, with an error, a reason and the new declaration id,
 * all optional.
 */
package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateModelResponse(
    val error: String?=null,
    val reason: String?=null,
    val declaration_id : String? = null
)
