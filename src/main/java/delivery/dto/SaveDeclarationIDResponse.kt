/*
 * Serializable result where success defaults to true and error details to null.
 */
package delivery.dto

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when any of these keys are absent.
 */
@Serializable
data class SaveDeclarationIDResponse (
  val success: Boolean? = true,
  val error: String? = null,
  val reason: String? = null,
  val errors: HashMap<String, String>? = null,
)
