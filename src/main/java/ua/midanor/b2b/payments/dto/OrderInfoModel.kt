/*
 * Carries an order's discounted total, discount, VAT and pre-VAT total as serializable amounts.
 */
package ua.midanor.b2b.payments.dto

import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

/**
 * Absent fields decode to 0.0, but an explicit null stays null.
 */
@Serializable
data class OrderInfoModel(
   val totalWithDiscount: Double? = 0.0,
   val discount: Double? = 0.0,
   val vatAmount: Double? = 0.0,
   val totalWithoutVat: Double? = 0.0
) : Model
