/*
 * Logs named events through a wrapped FirebaseAnalytics instance, turning an optional parameter
 * map into a Bundle first.
 */
package ua.midanor.b2b.core_analytics_firebase.platform

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseSDK(
    private val firebase: FirebaseAnalytics
) {

    fun log(name: String, params: Map<String, Any?>?) {
        val extras: Bundle?
        if (params.isNullOrEmpty()) extras = null else {
            // Each map entry becomes one Bundle key and value; bundleOf rejects value types it
            // cannot store.
            extras = bundleOf(*params.toList().toTypedArray())
        }
        firebase.logEvent(name, extras)
    }
}
