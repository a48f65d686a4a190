/*
 * Serializable request holding one required finance phone string; decoding fails when that field
 * is missing.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneRequest(
    val financePhone: String
)
