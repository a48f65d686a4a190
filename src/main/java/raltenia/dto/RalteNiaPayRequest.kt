/*
 * Serializable request pairing a required invoiceID with an optional cardID that defaults to null.
 */
package raltenia.dto

import kotlinx.serialization.Serializable

@Serializable
data class RalteNiaPayRequest(
    val invoiceID: Int,
    val cardID: Int? = null,
)
