package com.zenrotia

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.ui.chat.service.ChatService
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls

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

    /**
     * The seeded owner signed in to one of its companies (0: the first, 1: the second), as sign-in
     * leaves AppStatus: token, company and settings.
     */
    fun signIn(company: Int = 0) {
        val login = JsonObject().apply {
            addProperty("email", "merchant@shop.example")
            addProperty("password", "secret123")
        }
        val account = StubCalls.call("/api/_/account/v3/sign_in", login).getAsJsonArray("result")[company].asJsonObject
        AppStatus.getInstance().token = account["access_token"].asString
        AppStatus.getInstance().companyId = account["company_id"].asString
        val settings = StubCalls.call("/api/_/account/v1/settings", token = AppStatus.getInstance().token)
        AppStatus.getInstance().settingsModel = Gson().fromJson(settings, SettingsModel::class.java)
    }

    /** Robolectric binds no service by itself: screens that bind the chat service (MainActivity) get the real one's binder. */
    fun bindChatService() {
        val context = RuntimeEnvironment.getApplication()
        val chat = Robolectric.buildService(ChatService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, ChatService::class.java), chat.onBind(Intent()))
    }

    /** One collection of the stub server's state. */
    fun snapshot(collection: String): List<JsonObject> =
        JsonParser.parseString(StubServer.snapshot(collection)).asJsonArray.map { it.asJsonObject }
}
