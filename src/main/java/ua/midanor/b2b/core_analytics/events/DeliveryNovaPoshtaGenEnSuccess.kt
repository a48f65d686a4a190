/*
 * BaseEvent carrying an order id (Long) plus company, user and package type strings.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class DeliveryNovaPoshtaGenEnSuccess(
    val orderId: Long,
    val companyId: String,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
