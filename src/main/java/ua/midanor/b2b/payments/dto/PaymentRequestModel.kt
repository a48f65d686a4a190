/*
 * Pairs a payment URL with string parameters, both null when absent.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model
import java.util.HashMap

@Serializable
data class PaymentRequestModel(
   val url: String? = null,
   val params: HashMap<String, String>? = null
) : Model
