/*
 * BaseEvent holding productId, companyId, userId and typeOfPackage as read-only constructor
 * properties.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class ProductDetailsAddImageStartEvent(
    val productId: Long,
    val companyId: String,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
