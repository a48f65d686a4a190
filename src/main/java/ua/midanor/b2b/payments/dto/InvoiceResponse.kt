/*
 * Serializable response: status, message, string-keyed reason lists and a nested result, each null
 * when absent.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable
import java.util.ArrayList
import java.util.HashMap

@Serializable
data class InvoiceResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: InvoiceResultResponse? = null
)
