/*
 * Drives the app's FirebaseMessagingService as Firebase Messaging would, by calling handleIntent
 * with RECEIVE and NEW_TOKEN intents. StartRule provides sign-in, the Koin graph, the StubServer
 * snapshots and idleUntil waits. The tests read results from Robolectric's shadow
 * NotificationManager and from the saved intents of each notification's PendingIntent. Foreground
 * or background is set through the shadow ActivityManager before a push. ChatFragment.room_id is
 * static, so it is cleared around every test.
 */
package com.zenrotia.domain.service.fcm

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.zenrotia.R
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.chat.view.fragments.ChatFragment
import com.zenrotia.ui.launch.NewLaunchActivity
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.StartRule
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.server.StubServer
import java.util.UUID

/**
 * Pushes handed to the app's service as Firebase Messaging hands them (handleIntent with the
 * message's extras), with the App's own Koin graph against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {
    /**
     * StartRule runs before each test, and the service and Koin lookups below depend on the graph
     * it starts.
     */
    @get:Rule
    val start = StartRule()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The service is created lazily on first use, which happens after the rule has already started
     * the app's graph.
     */
    private val service by lazy { Robolectric.setupService(FirebaseMessagingService::class.java) }
    /**
     * This is read again on every access, so it always shows every notification posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The open chat room is the app's static state: another test's room may still be open. */
    @Before
    @After
    fun noRoomOpen() {
        ChatFragment.room_id = null
    }

    private fun push(data: Map<String, String>, body: String? = null, title: String? = null) {
        // Each push gets a new random message id, so no two pushes in a test ever share one.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", UUID.randomUUID().toString())
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // With a body, the extras also carry the notification part under the keys Firebase
        // Messaging uses, so the service receives a notification message; without a body the push
        // is data-only.
        if (body != null) intent.putExtra("gcm.n.e", "1").putExtra("gcm.n.body", body).putExtra("gcm.n.title", title)
        service.handleIntent(intent)
    }

    /**
     * Robolectric keeps the intent a PendingIntent was built from; that intent is what a tap on
     * the notification would start.
     */
    private fun tapIntent(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    /**
     * single() fails if no notification has this text, or if more than one does, so every push
     * body in a test must be unique.
     */
    private fun shown(body: String): Notification = notifications.single { it.extras.getString(Notification.EXTRA_TEXT) == body }

    /** Marks this process as Android does for an app in the background, or in the foreground. */
    private fun inForeground(foreground: Boolean) {
        // Only this process is listed, with FOREGROUND or CACHED importance. That importance is
        // what the service can read when it decides whether to post the notification itself.
        val info = ActivityManager.RunningAppProcessInfo(app.packageName, android.os.Process.myPid(), null).apply {
            importance = if (foreground) ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            else ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))
    }

    @Test
    fun foregroundPushShowsItsNotificationThatOpensTheScreenOfItsType() {
        start.signIn()
        inForeground(true)
        // data, the push kind MainActivity routes by, and the extra it opens that screen with
        val cases = listOf(
            Triple(mapOf("order_id" to "3001", "company_id" to "1001", "type" to "new_order"), FirebaseMessagingService.ORDER_TYPE, "order_id" to "3001"),
            Triple(mapOf("message_id" to "4001", "company_id" to "1001"), FirebaseMessagingService.MESSAGES_TYPE, "message_id" to 4001),
            Triple(mapOf("room_id" to "room-1", "theme" to "1002_chat", "type" to "chat"), FirebaseMessagingService.ROOM_CHAT_TYPE, "company_id" to "1002"),
            Triple(mapOf("invoice_id" to "7701", "company_id" to "1001"), FirebaseMessagingService.INVOICE_TYPE, "invoice_id" to "7701"),
            Triple(mapOf("type" to "low_credit_limit_sms_notification", "company_id" to "1001"), FirebaseMessagingService.NOTIFICATION_TYPE, "type" to "low_credit_limit_sms_notification"),
            Triple(mapOf("type" to "2fa_verification", "company_id" to "1001"), FirebaseMessagingService.NOTIFICATION_2FA_TYPE, "type" to "2fa_verification"),
            Triple(mapOf("type" to "custom", "company_id" to "1001"), FirebaseMessagingService.CUSTOM_TYPE, "company_id" to "1001"),
            Triple(mapOf("type" to "custom_with_url", "redirect_url" to "https://my.shop.example/promo", "service_id" to "41"), FirebaseMessagingService.CUSTOM_WITH_URL_TYPE, "redirect_url" to "https://my.shop.example/promo"),
        )
        // All eight pushes are posted before any is checked. This catches a later notification
        // overwriting an earlier one's extras or PendingIntent.
        cases.forEachIndexed { i, (data, _, _) -> push(data, body = "push $i", title = "Title $i") }

        // each notification keeps its own extras, however many followed it
        cases.forEachIndexed { i, (_, typeOfPush, extra) ->
            val notification = shown("push $i")
            assertEquals("Title $i", notification.extras.getString(Notification.EXTRA_TITLE))
            val intent = tapIntent(notification)
            assertEquals(MainActivity::class.java.name, intent.component!!.className)
            // The default of -1 makes a missing typeOfPush fail the check instead of matching a
            // type.
            assertEquals(typeOfPush, intent.getIntExtra("typeOfPush", -1))
            // extras.get keeps the stored type, so the value's type is checked too. The message id
            // must arrive as the Int 4001, and for the room case the company id "1002" is taken
            // from the part of theme before the underscore in "1002_chat".
            assertEquals(extra.second, intent.extras!!.get(extra.first))
        }
        // an invoice offers to pay it
        assertEquals(app.getString(R.string.pay_label), shown("push 3").actions.single().title)
    }

    @Test
    fun pushOfAnUnknownTypeOpensTheLauncherAndNoneShowsForTheOpenRoomOrWithoutText() {
        start.signIn()
        inForeground(true)
        // A type MainActivity does not route by still posts a notification, and tapping it opens
        // the launcher.
        push(mapOf("type" to "something_new", "company_id" to "1001"), body = "unknown")
        assertEquals(NewLaunchActivity::class.java.name, tapIntent(shown("unknown")).component!!.className)

        // This room matches the push below, so that push posts nothing.
        ChatFragment.room_id = "room-7"
        push(mapOf("room_id" to "room-7"), body = "in the open room")
        // An empty body also posts nothing, so the count stays at the one notification for the
        // unknown type.
        push(mapOf("order_id" to "3001"), body = "")
        assertEquals(1, notifications.size)
    }

    @Test
    fun backgroundPushShowsFirebasesNotificationAndTheLauncherRoutesItsTap() {
        start.signIn()
        AppStatus.getInstance().isRunFirst = false
        // In the background the notification checked here is the one built from the push's
        // notification part. It has the default small icon and colour, and its tap goes to
        // NewLaunchActivity, not MainActivity.
        inForeground(false)
        push(mapOf("order_id" to "3001", "company_id" to "1001", "type" to "new_order"), body = "New order", title = "Order")

        val notification = shown("New order")
        assertEquals(R.drawable.ic_stat_onesignal_default, notification.smallIcon.resId)
        assertEquals(app.getColor(R.color.colorPrimary), notification.color)
        val tap = tapIntent(notification)
        assertEquals(NewLaunchActivity::class.java.name, tap.component!!.className)

        val launcher = Robolectric.buildActivity(NewLaunchActivity::class.java, tap).setup().get()
        // The launcher passes the push extras on to MainActivity, with the same typeOfPush and
        // order_id that a foreground tap carries.
        val main = start.nextScreen(launcher)
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertEquals(FirebaseMessagingService.ORDER_TYPE, main!!.getIntExtra("typeOfPush", -1))
        assertEquals("3001", main!!.getStringExtra("order_id"))
        // the main screen it opens reports the tapped push to the backend
        start.bindChat()
        start.start(MainActivity::class.java, main)
        // The opened-push counter is kept per company and per push type. It reaching 1 for
        // new_order on company 1001 shows MainActivity reported the tap exactly once.
        assertTrue(start.idleUntil { start.snapshot("companies").first { it["id"].asLong == 1001L }.getAsJsonObject("pushes_opened")?.get("new_order")?.asInt == 1 })
    }

    @Test
    fun newTokenGoesToTheBackendOnlyWhenSignedIn() {
        start.signIn()
        val user = { start.snapshot("users").first { it["id"].asLong == 501L } }
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"))
        // The upload is asynchronous, so the test waits until the user record on the server has a
        // token before reading it.
        start.idleUntil { user().has("gcm_token") }
        assertEquals("fcm-token-1", user()["gcm_token"].asString)
        assertEquals("android", user()["gcm_platform"].asString)
        start.idleUntil { AppStatus.getInstance().fireBaseToken == "fcm-token-1" }

        // An empty token means signed out, and a new token must then reach neither the server nor
        // AppStatus.
        AppStatus.getInstance().token = ""
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))
        // A fixed wait gives any stray upload time to land, because there is no state change to
        // wait for when nothing should happen.
        Thread.sleep(500)
        assertEquals("fcm-token-1", user()["gcm_token"].asString)
        assertEquals("fcm-token-1", AppStatus.getInstance().fireBaseToken)
    }

    @Test
    fun reCaptchaPushStoresTheCookieThatTheNextCallSends() {
        start.signIn()
        // the remote config switches the reCaptcha cookie on (its shipped default is off): the main screen's fetch brings it
        start.bindChat()
        start.start(MainActivity::class.java)
        // The cookie is only sent while the remote config switch is on, so the test waits for
        // MainActivity's fetch to turn it on.
        assertTrue(start.idleUntil { FBRemoteConfig.isTurnReCaptcha() })
        // From now on the server refuses this token's calls with 429 until the returned cookie
        // comes with them.
        val cookie = StubServer.throttle(AppStatus.getInstance().token)
        val api = GlobalContext.get().get<ApiInterface>()
        val refused = runCatching { api.getSettingsSingle(emptyMap()).blockingGet() }.exceptionOrNull()
        assertEquals(429, (refused as HttpException).code())
        // The refusal is passed through the app's error handler, as a failed call in the app would
        // be.
        NetworkErrorHandler().errorHandler(refused)

        // A push whose action is not reCaptcha leaves the stored cookie unset.
        push(mapOf("action" to "somethingElse", "cookie" to "other"))
        assertNull(AppStatus.getInstance().cookie429)
        push(mapOf("action" to "reCaptcha", "cookie" to cookie))
        assertEquals(cookie, AppStatus.getInstance().cookie429)
        // Neither push has a body, so neither posts a notification.
        assertTrue(notifications.isEmpty())

        // Once the cookie is stored, the same call succeeds, which shows the next request sends
        // it.
        assertEquals(1001L, api.getSettingsSingle(emptyMap()).blockingGet().company_id?.toLong())
    }
}
