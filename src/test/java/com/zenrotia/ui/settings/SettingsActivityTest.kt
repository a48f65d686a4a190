/*
 * Robolectric tests that drive SettingsActivity through StartRule. Each test signs in, starts the
 * screen, clicks a switch or button, then polls with idleUntil until the stub server's company
 * record or AppStatus shows the change. open() is the shared entry and returns only after the
 * seeded settings are on screen, so every test starts from a loaded state. settings() reads
 * company 1001's record from a fresh server snapshot on each call, which is why it can sit inside
 * idleUntil lambdas. Answers from other screens, such as the two-step phone check, are fed back
 * through Robolectric's shadow activity.
 */
package com.zenrotia.ui.settings

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.JsonObject
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.store.referral.ReferralLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import stubs.server.StubServer

/** Settings as the store tab opens them: switches sent to the server, the verified phone. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @get:Rule
    val app = StartRule()

    /**
     * Each call signs in again and starts a new activity, so a second call after changing the
     * server (as markPackagePaid does) gets a screen that loaded the new state.
     */
    private fun open(): SettingsActivity {
        app.signIn()
        val settings = app.start(SettingsActivity::class.java, SettingsActivity.newIntent(RuntimeEnvironment.getApplication()))
        // The seed has order notifications on: the switch shows it once the settings are loaded.
        assertTrue(app.idleUntil { settings.switch(R.id.inOrdersSwitch).isChecked })
        return settings
    }

    private fun Activity.switch(id: Int) = findViewById<SwitchCompat>(id)

    /**
     * first() throws NoSuchElementException when the snapshot has no company 1001; nothing is
     * cached, so every call sees the server's current values.
     */
    private fun settings(): JsonObject = app.snapshot("companies").first { it["id"].asLong == 1001L }.getAsJsonObject("settings")

    @Test
    fun notificationSwitchesAreSavedOnTheServer() {
        val screen = open()

        // Both switches start checked from the seed, so each click turns its setting off.
        screen.switch(R.id.inOrdersSwitch).performClick()
        screen.switch(R.id.inMessagesSwitch).performClick()

        // Each switch sends its own request; either may be answered first.
        assertTrue(app.idleUntil {
            val saved = settings().getAsJsonObject("mobile_app_settings")
            // Both flags must be false in the same snapshot, which holds only once both requests
            // have been applied.
            !saved["message_notifications"].asBoolean && !saved["order_notifications"].asBoolean
        })
    }

    @Test
    fun unpaidPackageLocksTheSiteSwitchesAndPaidOneSendsThem() {
        val unpaid = open()
        // With the seed's unpaid package, the site switch is disabled and the tvMessage notice is
        // visible.
        assertFalse(unpaid.switch(R.id.trashSwitch).isEnabled)
        assertEquals(View.VISIBLE, unpaid.findViewById<View>(R.id.tvMessage).visibility)

        // The unpaid screen keeps what it already loaded, so a new screen is opened to pick up the
        // paid package.
        StubServer.markPackagePaid(1001, 32)
        val paid = open()
        assertTrue(paid.switch(R.id.trashSwitch).isEnabled)
        paid.switch(R.id.trashSwitch).performClick()
        // Waits for the app's own settings model to change first; the server value just below is
        // then read once, without polling.
        assertTrue(app.idleUntil { !AppStatus.getInstance().settingsModel.isOrders_enabled })
        assertFalse(settings()["orders_enabled"].asBoolean)

        // The chat switch shows the portal chat hidden: checking it switches the chat off.
        paid.switch(R.id.chatSwitch).performClick()
        assertTrue(app.idleUntil { !settings()["is_portal_chat_visible"].asBoolean })

        // Messages off hide the portal chat and lock its switch.
        paid.switch(R.id.messagesSwitch).performClick()
        assertTrue(app.idleUntil { !settings()["messages_enabled"].asBoolean })
        // Polled on its own, because the server write and the switch being disabled are checked as
        // separate conditions.
        assertTrue(app.idleUntil { !paid.switch(R.id.chatSwitch).isEnabled })
    }

    @Test
    fun phoneVerifiedOnTheTwoStepScreenIsShownAndSaved() {
        val screen = open()
        screen.findViewById<View>(R.id.ivAccountEditPhone).performClick()

        // Captures the launch made by the edit-phone icon, so its target class and the
        // IS_PHONE_REQUIRED extra can be checked.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(TwoStepActivity::class.java.name, started.intent.component!!.className)
        assertTrue(started.intent.getBooleanExtra("IS_PHONE_REQUIRED", false))
        // The two-step screen answers as it does once the SMS code is accepted.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("phone", "+380509998877"))

        // The returned phone must reach both the visible field and AppStatus.
        assertEquals("+380509998877", screen.findViewById<TextView>(R.id.tvAccountPhoneNumber).text.toString())
        assertEquals("+380509998877", AppStatus.getInstance().accountPhone)
    }

    @Test
    fun referralLinkIsMadeCopiedAndShared() {
        // The helper calls the short-link service through HttpsURLConnection, whose default TLS
        // context under Robolectric's Conscrypt trusts no store: point it at the run's trust store.
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(null as KeyStore?) }
        // This replaces a static default, so it remains in force for the rest of the JVM's tests.
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
        val screen = open()
        screen.findViewById<View>(R.id.buttonReferralProgramInvite).performClick()
        // nextScreen hands over the intent the invite button launched, which is then started as
        // ReferralLinkActivity.
        val referral = app.start(ReferralLinkActivity::class.java, app.nextScreen(screen))
        val link = referral.findViewById<TextView>(R.id.textReferralLink)

        assertTrue(app.idleUntil { link.text.startsWith("https://links.example/") })
        // single() also proves that exactly one short link was created for this screen.
        val made = app.snapshot("short_links").single()
        assertEquals(made["short"].asString, link.text.toString())
        // The long link is matched on its URL-encoded form, as the stub server stored it.
        assertTrue(made["long"].asString.contains("b2c-invite%2FMTAwMQ%3D%3D"))
        assertEquals(link.text.toString(), AppStatus.getInstance().referralLink)

        referral.findViewById<View>(R.id.buttonCopyLink).performClick()
        val clipboard = referral.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        referral.findViewById<View>(R.id.buttonShareLink).performClick()
        // Sharing goes through a chooser; the actual share intent travels inside it as
        // EXTRA_INTENT and carries the link as EXTRA_TEXT.
        val chooser = shadowOf(referral).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(link.text.toString(), share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
