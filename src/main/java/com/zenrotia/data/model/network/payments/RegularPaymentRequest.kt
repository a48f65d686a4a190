/*
 * Request body carrying rp_id and rp_type as two integers.
 */
package com.zenrotia.data.model.network.payments

class RegularPaymentRequest(var rp_id: Int, var rp_type: Int)
