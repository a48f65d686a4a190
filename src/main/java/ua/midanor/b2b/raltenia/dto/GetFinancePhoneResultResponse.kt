/*
 * Serializable result holding one optional financePhone string, which is null when the field is
 * missing.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetFinancePhoneResultResponse(
    val financePhone: String? = null
)
