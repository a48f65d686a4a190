/*
 * Carries a success flag with optional error, reason and keyed error texts.
 */
package ua.midanor.b2b.delivery.dto

import kotlinx.serialization.Serializable

/**
 * Absent fields decode to success true and null elsewhere.
 */
@Serializable
data class SaveDeclarationIDResponse(
    val success: Boolean? = true,
    val error: String? = null,
    val reason: String? = null,
    val errors: HashMap<String, String>? = null
)
