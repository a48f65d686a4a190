/*
 * Serializable invoice reply with status, message, keyed reason lists and an optional result.
 */
package payments.dto

import java.util.ArrayList
import java.util.HashMap
import kotlinx.serialization.Serializable

/**
 * Null defaults let fields missing from the input still decode.
 */
@Serializable
data class InvoiceResponse(
    val status: String? = null,
    val message: String? = null,
    val reason: HashMap<String, ArrayList<String>>? = null,
    val result: InvoiceResultResponse? = null
)
