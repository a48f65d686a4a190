package com.zenrotia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.zenrotia.application.AppStatus
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Each test gets the stub server back at its seed, and a fresh App: Koin is stopped and the
 * AppStatus cache dropped after it, as they live for the whole process.
 */
class StartRule : ExternalResource() {
    override fun before() {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        StubServer.start()
        StubServer.reset()
    }

    override fun after() {
        stopKoin()
        AppStatus::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper, where network answers arrive, until [done] holds (10 s at most). */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The next screen the activity starts, waiting for it while the app works. */
    fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent ?: Intent()).setup().get()
}
