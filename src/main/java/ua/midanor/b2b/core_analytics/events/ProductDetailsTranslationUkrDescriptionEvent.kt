/*
 * BaseEvent recording a Long product id plus company id, user id and package type.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ProductDetailsTranslationUkrDescriptionEvent(
    val productId: Long,
    val companyId: String,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
