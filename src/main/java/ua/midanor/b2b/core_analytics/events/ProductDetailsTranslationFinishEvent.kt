/*
 * BaseEvent with a Long product id and company, user and package type strings.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ProductDetailsTranslationFinishEvent(
    val productId: Long,
    val companyId: String,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
