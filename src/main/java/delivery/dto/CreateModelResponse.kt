/*
 * Models the result that createDelivery returns. Every field defaults to null, so JSON with
 * missing keys still decodes, and declaration_id is read from the snake_case key.
 */
package delivery.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateModelResponse (
                                val error: String? = null,
                                val reason: String? = null,
                                @SerialName("declaration_id")
                                val declaration_id: String? = null,
)
