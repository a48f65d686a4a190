/*
 * Serializable reply to a phone confirmation; each field defaults to null, so any may be absent
 * when decoding.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPhoneResponse(val status: String? = null,
                                val message: String? = null,
                                val reason: HashMap<String, ArrayList<String>>? = null,
                                val result: GetFinancePhoneResultResponse? = null)
