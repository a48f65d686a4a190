/*
 * Starts the launch screen under different stored states and checks which screen it opens next.
 * The states are first run, signed in, pushed invoice and rejected token. AppStatus holds the
 * state that steers the choice: isRunFirst, the token and the user role. Each test sets that state
 * before rule.start. Each call to rule.nextScreen consumes one started intent, so the calls must
 * follow the order in which screens start them.
 */
package com.zenrotia.ui.launch

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.domain.service.fcm.FirebaseMessagingService
import com.zenrotia.ui.account.signin.view.NewSignInActivity
import com.zenrotia.ui.intro.IntroActivity
import com.zenrotia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewLaunchActivityTest {
    @get:Rule
    val rule = StartRule()

    @Test
    fun firstRunShowsTheIntroThenSignIn() {
        val launch = rule.start(NewLaunchActivity::class.java)
        val intro = rule.nextScreen(launch)!!
        assertEquals(IntroActivity::class.java.name, intro.component?.className)
        // The default of true makes a missing extra fail, not just a false one.
        assertFalse(intro.getBooleanExtra("isAuth", true))

        val introActivity = rule.start(IntroActivity::class.java, intro)
        // Three taps on next walk through the intro pages and leave it.
        repeat(3) { introActivity.findViewById<View>(R.id.tv_next).performClick() }

        assertEquals(NewSignInActivity::class.java.name, rule.nextScreen(introActivity)?.component?.className)
    }

    @Test
    fun signedInLaunchLoadsSettingsAndOpensMain() {
        // Clearing isRunFirst skips the intro, so the launch goes straight to its signed-in path.
        AppStatus.getInstance().isRunFirst = false
        val signIn = rule.start(NewSignInActivity::class.java)
        // Here the credentials go through the real sign-in form rather than rule.signIn.
        signIn.findViewById<EditText>(R.id.teUsername).setText("merchant@shop.example")
        signIn.findViewById<EditText>(R.id.etPassword).setText("secret123")
        signIn.findViewById<View>(R.id.btnSubmit).performClick()
        // The screen started by sign-in is consumed, so the next nextScreen call reads the
        // launch's screen.
        rule.nextScreen(signIn)

        val launch = rule.start(NewLaunchActivity::class.java)

        assertEquals(MainActivity::class.java.name, rule.nextScreen(launch)?.component?.className)
        // A non-empty role shows that the launch loaded the user's settings before opening main.
        assertTrue(AppStatus.getInstance().userRole.isNotEmpty())
    }

    @Test
    fun firstLaunchAfterSignInShowsTheIntroOnceThenMain() {
        // isRunFirst is left as it is here, so the signed-in launch still shows the intro, this
        // time with isAuth true.
        rule.signIn()
        val launch = rule.start(NewLaunchActivity::class.java)
        val intro = rule.nextScreen(launch)!!
        assertEquals(IntroActivity::class.java.name, intro.component?.className)
        assertTrue(intro.getBooleanExtra("isAuth", false))

        val introActivity = rule.start(IntroActivity::class.java, intro)
        repeat(3) { introActivity.findViewById<View>(R.id.tv_next).performClick() }
        assertEquals(MainActivity::class.java.name, rule.nextScreen(introActivity)?.component?.className)

        // A second launch skips the intro, so the intro shows only once.
        val again = rule.start(NewLaunchActivity::class.java)
        assertEquals(MainActivity::class.java.name, rule.nextScreen(again)?.component?.className)
    }

    @Test
    fun aTappedInvoicePushIsHandedToMain() {
        rule.signIn()
        AppStatus.getInstance().isRunFirst = false
        // The extras are strings, as a push payload carries them. The type "invoice" reaches main
        // as the integer INVOICE_TYPE under typeOfPush.
        val push = Intent().putExtra("invoice_id", "7").putExtra("company_id", "1001").putExtra("type", "invoice")

        val main = rule.nextScreen(rule.start(NewLaunchActivity::class.java, push))!!

        assertEquals(FirebaseMessagingService.INVOICE_TYPE, main.getIntExtra("typeOfPush", -1))
        assertEquals("7", main.getStringExtra("invoice_id"))
    }

    @Test
    fun rejectedTokenLogsOutToSignIn() {
        AppStatus.getInstance().isRunFirst = false
        // The test relies on the server rejecting this token, which sends the launch to sign-in
        // and clears the session.
        AppStatus.getInstance().token = "expired-token"

        val launch = rule.start(NewLaunchActivity::class.java)

        assertEquals(NewSignInActivity::class.java.name, rule.nextScreen(launch)?.component?.className)
        assertTrue(AppStatus.getInstance().token.isNullOrEmpty())
    }
}
