/*
 * Prepares each test and tears it down. before() initialises Firebase and starts the stub server,
 * then resets it. after() closes any screens still open, stops Koin and clears static state by
 * reflection, so the next test's App starts from scratch. Tests run screens through start, next
 * and nextScreen, which all poll the main looper through idleUntil. signIn and bindChat set up
 * sign-in state and the chat binder directly, without going through any screen.
 */
package com.zenrotia

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.domain.service.fcm.FBRemoteConfig
import com.zenrotia.ui.chat.service.ChatService
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls

/**
 * Each test gets the stub server back at its seed, and a fresh App: Koin is stopped, the
 * AppStatus cache dropped and FBRemoteConfig's flags put back to false and 0 (as they read until
 * the main screen's fetch lands) after it, as they live for the whole process.
 */
class StartRule : ExternalResource() {
    override fun before() {
        // What the manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        StubServer.start()
        StubServer.reset()
    }

    override fun after() {
        // Screens are closed before Koin stops, so their pause and destroy callbacks run while it
        // is still up.
        closeScreens()
        stopKoin()
        // With the cached instance set to null, the next AppStatus.getInstance() builds a fresh
        // one.
        AppStatus::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Every static field is reset: longs to 0L and everything else to false. All of
        // FBRemoteConfig's static fields must therefore be long or boolean.
        FBRemoteConfig::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(null, if (it.type == Long::class.javaPrimitiveType) 0L else false) }
    }

    /**
     * Closes the screens the test left open, as leaving them does: their pending answers are
     * dropped with them and cannot reach the next test's screens.
     */
    private fun closeScreens() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Resumed screens are paused before any is destroyed. runCatching keeps one screen's
        // failure from leaving the rest open.
        monitor.getActivitiesInStage(Stage.RESUMED).forEach { runCatching { instrumentation.callActivityOnPause(it) } }
        // Screens not yet created, and those already destroyed, have no onDestroy left to run.
        Stage.values().filter { it != Stage.DESTROYED && it != Stage.PRE_ON_CREATE }.flatMap { monitor.getActivitiesInStage(it) }
            .forEach { runCatching { instrumentation.callActivityOnDestroy(it) } }
    }

    /** Runs the main looper, where network answers arrive, until [done] holds (30 s at most: builds share the machine). */
    fun idleUntil(done: () -> Boolean): Boolean {
        // 1500 rounds of 20 ms give 30 s. A timeout returns false and does not fail, so callers
        // decide what to do.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The next screen the activity starts, waiting for it while the app works. */
    fun nextScreen(activity: Activity): Intent? {
        var next: Intent? = null
        // Each intent taken from the queue is consumed, so a second call waits for the screen
        // started after it.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** The screen [from] opened, checked to be [screen] and started with the intent it was given. */
    fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        // If nothing starts within 30 s, the !! fails the test.
        val intent = nextScreen(from)!!
        assertEquals(screen.name, intent.component!!.className)
        return start(screen, intent)
    }

    /**
     * A missing intent becomes an empty one.
     */
    fun <T : Activity> start(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent ?: Intent()).setup().get()

    /**
     * The seeded owner signed in to one of its companies (0: the first, 1: the second), as sign-in
     * leaves AppStatus: token, company and settings.
     */
    fun signIn(company: Int = 0) {
        val login = JsonObject().apply {
            addProperty("email", "merchant@shop.example")
            addProperty("password", "secret123")
        }
        // The sign-in answer holds one entry per company, and the index picks one. An index beyond
        // the seeded companies throws.
        val account = StubCalls.call("/api/_/account/v3/sign_in", login).getAsJsonArray("result")[company].asJsonObject
        AppStatus.getInstance().token = account["access_token"].asString
        AppStatus.getInstance().companyId = account["company_id"].asString
        // Settings are fetched with the token that was just stored.
        val settings = StubCalls.call("/api/_/account/v1/settings", token = AppStatus.getInstance().token)
        AppStatus.getInstance().settingsModel = Gson().fromJson(settings, SettingsModel::class.java)
    }

    /**
     * What Android does when a screen binds the chat service (MainActivity does): the service is
     * created and its binder handed to the screen. Robolectric otherwise connects a null binder.
     */
    fun bindChat() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ChatService::class.java), Robolectric.setupService(ChatService::class.java).onBind(null)
        )
    }

    /** One collection of the stub server's state. */
    fun snapshot(collection: String): List<JsonObject> =
        JsonParser.parseString(StubServer.snapshot(collection)).asJsonArray.map { it.asJsonObject }
}
