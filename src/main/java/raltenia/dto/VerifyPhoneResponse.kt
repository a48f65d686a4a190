/*
 * Models a phone-verification reply, with an optional nested finance-phone result.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so decoding accepts replies that omit keys.
 */
@Serializable
data class VerifyPhoneResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: GetFinancePhoneResultResponse? = null
)
