/*
 * Holds the single optional financePhone string nested under GetFinancePhoneResponse's result
 * field.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetFinancePhoneResultResponse(
    val financePhone: String? = null
)
