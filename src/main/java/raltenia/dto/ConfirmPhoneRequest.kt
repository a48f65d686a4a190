/*
 * Serializable request body carrying the code that confirms a phone number.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPhoneRequest(
    val code: String
)
