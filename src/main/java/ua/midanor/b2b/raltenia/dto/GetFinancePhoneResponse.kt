/*
 * Serializable response envelope pairing an optional status with a nested result; either is null
 * when missing from decoded input.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetFinancePhoneResponse(
    val status: String? = null,
    val result: GetFinancePhoneResultResponse? = null
)
