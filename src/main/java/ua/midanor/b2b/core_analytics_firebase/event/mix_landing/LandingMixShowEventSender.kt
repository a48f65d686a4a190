/*
 * Ties LandingMixShowEvent to the fixed analytics name "landing_mix_show", and leaves building and
 * sending to BaseAppEventSender, which receives the SDK and this name.
 */
package ua.midanor.b2b.core_analytics_firebase.event.mix_landing

import ua.midanor.b2b.core_analytics.events.LandingMixShowEvent
import ua.midanor.b2b.core_analytics_firebase.event.BaseAppEventSender
import ua.midanor.b2b.core_analytics_firebase.platform.FirebaseSDK

class LandingMixShowEventSender(firebaseSDK: FirebaseSDK) :
    BaseAppEventSender<LandingMixShowEvent>(firebaseSDK, EVENT_NAME) {
    companion object {
        private const val EVENT_NAME = "landing_mix_show"
    }
}
