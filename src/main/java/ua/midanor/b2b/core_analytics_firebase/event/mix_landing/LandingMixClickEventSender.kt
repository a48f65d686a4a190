/*
 * Turns a LandingMixClickEvent into an FAEvent named "landing_mix_click" with four string
 * parameters. It passes that event to trySendEvent from FirebaseEventSender, whose
 * firebaseAnalytics property is supplied through this constructor.
 */
package ua.midanor.b2b.core_analytics_firebase.event.mix_landing

import ua.midanor.b2b.core_analytics.events.FAEvent
import ua.midanor.b2b.core_analytics.events.LandingMixClickEvent
import ua.midanor.b2b.core_analytics_firebase.base.FirebaseEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class LandingMixClickEventSender(override val firebaseAnalytics: FirebaseSDK) : FirebaseEventSender<LandingMixClickEvent> {
    override fun sendEvent(event: LandingMixClickEvent) {
        // Each putString result feeds the next, so the finished event reaches trySendEvent in a
        // single call with company id, token, package type and label.
        trySendEvent(
            FAEvent(EVENT_NAME)
                .putString(COMPANY_ID, event.companyId)
                .putString(TOKEN, event.token)
                .putString(PACKAGE, event.packageType)
                .putString(LABEL, event.label)
        )
    }

    companion object {
        private const val COMPANY_ID = "company_id"
        private const val TOKEN = "token"
        private const val PACKAGE = "package"
        private const val LABEL = "label"
        private const val EVENT_NAME = "landing_mix_click"
    }
}
