/*
 * Serializable payment request holding a url and string parameters; both stay null when not
 * supplied.
 */
package payments.dto

import core.Model
import java.util.HashMap
import kotlinx.serialization.Serializable

@Serializable
data class PaymentRequestModel(
    val url: String? = null,
    val params: HashMap<String, String>? = null,
) : Model
