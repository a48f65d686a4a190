/*
 * BaseEvent recording productId together with companyId, userId and typeOfPackage as plain values.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ProductDetailsTranslationRuDescriptionEvent(
    val productId: Long,
    val companyId: String,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
