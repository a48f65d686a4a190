/*
 * Pairs a status string with a nested finance-phone result; either field may decode as null.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetFinancePhoneResponse(
    val status: String? = null,
    val result: GetFinancePhoneResultResponse? = null
)
