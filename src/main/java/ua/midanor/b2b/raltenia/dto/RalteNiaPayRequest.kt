/*
 * Serializable body with a required invoiceID and a cardID that stays null when omitted.
 */
package ua.midanor.b2b.raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class RalteNiaPayRequest(
    val invoiceID: Int,
    val cardID: Int? = null,
)
