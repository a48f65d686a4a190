/*
 * Serializable request with a single required financePhone string that has no default.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneRequest(val financePhone: String)
