/*
 * Open BaseEvent class holding id, userId and typeOfPackage for subclasses to pass up.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

open class BaseAppEvent(
    val id: String,
    val userId: String,
    val typeOfPackage: String,
) : BaseEvent
