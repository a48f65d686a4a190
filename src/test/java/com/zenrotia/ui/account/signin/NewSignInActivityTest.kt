/*
 * Drives NewSignInActivity through its login, password and submit fields against StubServer, via
 * StartRule. Each outcome is read from AppStatus, from the next started screen, or from a shown
 * dialog, snackbar or field error. The tests cover valid email and phone logins, a return to the
 * screen after settings arrived while it was stopped, and the refusals: a user without a company,
 * content and SEO managers, a wrong password and an empty password.
 */
package com.zenrotia.ui.account.signin

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.account.signin.view.NewSignInActivity
import com.zenrotia.ui.account.signin.view.SignInViewModel
import com.zenrotia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NewSignInActivityTest {
    @get:Rule
    val rule = StartRule()

    private fun signIn(login: String, password: String): NewSignInActivity {
        val activity = rule.start(NewSignInActivity::class.java)
        activity.findViewById<EditText>(R.id.teUsername).setText(login)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        return activity
    }

    @Test
    fun signInWithEmailOpensMainWithTheCompanyToken() {
        val activity = signIn("merchant@shop.example", "secret123")

        val next = rule.nextScreen(activity)

        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(AppStatus.getInstance().token.isNotEmpty())
        // Signing in stores the company's id as the string "1001".
        assertEquals("1001", AppStatus.getInstance().companyId)
    }

    @Test
    fun settingsThatArriveWhileTheAppIsAwayStillOpenMainOnReturn() {
        // The screen is built by hand, rather than through rule.start, so its lifecycle can be
        // paused, stopped and resumed below.
        val screen = Robolectric.buildActivity(NewSignInActivity::class.java).setup()
        val activity = screen.get()
        activity.findViewById<EditText>(R.id.teUsername).setText("merchant@shop.example")
        activity.findViewById<EditText>(R.id.etPassword).setText("secret123")
        activity.findViewById<TextView>(R.id.btnSubmit).performClick()
        // The test waits until sign-in has stored a token before moving the screen to the
        // background.
        rule.idleUntil { !AppStatus.getInstance().token.isNullOrEmpty() }

        // The screen is stopped before the settings arrive, so their arrival is only seen while it
        // is away.
        screen.pause().stop()
        // fSettings being set while the screen is stopped shows the settings did arrive during
        // that time.
        assertTrue(rule.idleUntil { activity.getViewModel<SignInViewModel>().fSettings.value != null })
        screen.start().resume()

        // MainActivity is still opened once the screen is started and resumed again.
        assertEquals(MainActivity::class.java.name, rule.nextScreen(activity)?.component?.className)
    }

    @Test
    fun signInWithAPhoneWithoutThePlusOpensMain() {
        // A phone login without a leading plus still signs in to the same company.
        val activity = signIn("380501112233", "secret123")

        assertEquals(MainActivity::class.java.name, rule.nextScreen(activity)?.component?.className)
        assertEquals("1001", AppStatus.getInstance().companyId)
    }

    @Test
    fun aUserWithoutACompanyIsToldSoAndStays() {
        val activity = signIn("nocompany@shop.example", "secret123")

        val message = activity.getString(R.string.user_without_company_label)
        assertTrue(rule.idleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == message } })
        // The token is cleared again, so the refused user does not stay signed in.
        assertTrue(AppStatus.getInstance().token.isNullOrEmpty())
        assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun contentAndSeoManagersAreRefusedAndSignedOutAgain() {
        // Both roles go through the same check: the refusal snackbar, no token and no screen
        // opened.
        listOf("content@shop.example", "seo@shop.example").forEach { login ->
            val activity = signIn(login, "secret123")
            // This is a lambda, so the snackbar is looked up fresh on every call; it does not
            // exist until the refusal is shown.
            val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }

            assertTrue(login, rule.idleUntil { snackbar() != null })

            assertEquals(activity.getString(R.string.access_deny_manager), snackbar().text.toString())
            assertTrue(AppStatus.getInstance().token.isNullOrEmpty())
            assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun wrongPasswordShowsTheServerExplanationAndStays() {
        val activity = signIn("merchant@shop.example", "wrong-password")

        // The dialog shows the server's message text as it stands.
        assertTrue(rule.idleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Wrong login or password" } })
        assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyPasswordIsMarkedRequired() {
        val activity = signIn("merchant@shop.example", "")

        val til = activity.findViewById<TextInputLayout>(R.id.tilPassword)
        // An empty password is flagged on its field and no screen opens.
        assertEquals(activity.getString(R.string.error_field_required), til.error?.toString())
        assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }
}
