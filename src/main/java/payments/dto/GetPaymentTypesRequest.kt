/*
 * Serializable request for payment types; none of its fields has a default, so each must be given,
 * though any may be null.
 */
package payments.dto

import kotlinx.serialization.Serializable

@Serializable
data class GetPaymentTypesRequest(val serviceID: Int?,
                                  val periodID: Int?,
                                  val customSum: Float?,
                                  val invoiceID: Int?)
