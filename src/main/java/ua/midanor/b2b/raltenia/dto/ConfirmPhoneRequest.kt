/*
 * JSON body sent by confirmFinancePhone, carrying one required code string.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmPhoneRequest(
    val code: String
)
