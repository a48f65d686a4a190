/*
 * BaseEvent holding company id, label, token and package type, without extending BaseAppEvent.
 */
package ua.midanor.b2b.core_analytics.events

import ua.midanor.b2b.core_analytics.base.BaseEvent

class LandingMixClickEvent(
    val companyId: String,
    val label: String,
    val token: String,
    val packageType: String,
) : BaseEvent
