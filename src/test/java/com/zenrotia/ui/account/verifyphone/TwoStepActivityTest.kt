/*
 * Covers TwoStepActivity, the SMS step that NewSignInActivity opens for some users, against codes
 * set on StubServer. With the right code the screen finishes with RESULT_OK and a SignInRes that
 * holds an access token. With a wrong code it shows the error and stays open. When the phone is
 * required, the user enters a phone, confirms it by SMS, and the stored user is updated; that
 * result is passed back to the sign-in screen, which opens MainActivity.
 */
package com.zenrotia.ui.account.verifyphone

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.account.signin.view.NewSignInActivity
import com.zenrotia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class TwoStepActivityTest {
    @get:Rule
    val rule = StartRule()

    @Test
    fun smsCodeCompletesTheSignIn() {
        // The code is set for the phone stored on the account, so the digits typed below match it.
        StubServer.setSmsCode("+380504445566", "4321")
        val signIn = rule.start(NewSignInActivity::class.java)
        signIn.findViewById<EditText>(R.id.teUsername).setText("twostep@shop.example")
        signIn.findViewById<EditText>(R.id.etPassword).setText("secret123")
        signIn.findViewById<View>(R.id.btnSubmit).performClick()
        // For this account, sign-in opens TwoStepActivity instead of MainActivity.
        val twoStep: Intent = rule.nextScreen(signIn)!!
        assertEquals(TwoStepActivity::class.java.name, twoStep.component?.className)

        val activity = rule.start(TwoStepActivity::class.java, twoStep)
        listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText)
            .zip("4321".toList()).forEach { (id, digit) -> activity.findViewById<EditText>(id).setText(digit.toString()) }
        activity.findViewById<TextView>(R.id.nextButton).performClick()

        rule.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the sign-in response as the Parcelable signInRes, and its first entry
        // holds the access token.
        val result = shadowOf(activity).resultIntent.getParcelableExtra<SignInRes>("signInRes")!!
        assertTrue(result.result!!.first().accessToken!!.isNotEmpty())
    }

    @Test
    fun aWrongSmsCodeIsShownAndTheScreenStays() {
        StubServer.setSmsCode("+380504445566", "4321")
        // The extras are built by hand with the keys TwoStepActivity reads, so the screen opens
        // without a sign-in first.
        val twoStep = Intent().putExtra("IS_PHONE_REQUIRED", false).putExtra("EMAIL_KEY", "twostep@shop.example")
            .putExtra("ACCOUNT_PHONE_KEY", "+380504445566").putExtra("PASSWORD_KEY", "secret123")
        val activity = rule.start(TwoStepActivity::class.java, twoStep)

        listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText)
            .zip("1111".toList()).forEach { (id, digit) -> activity.findViewById<EditText>(id).setText(digit.toString()) }
        activity.findViewById<TextView>(R.id.nextButton).performClick()

        val error = activity.findViewById<TextView>(R.id.errorTextView)
        rule.idleUntil { error.isShown }
        assertEquals("Wrong SMS code", error.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anUnverifiedPhoneIsConfirmedBySmsThenMainOpens() {
        val signIn = rule.start(NewSignInActivity::class.java)
        signIn.findViewById<EditText>(R.id.teUsername).setText("newphone@shop.example")
        signIn.findViewById<EditText>(R.id.etPassword).setText("secret123")
        signIn.findViewById<View>(R.id.btnSubmit).performClick()
        val twoStep: Intent = rule.nextScreen(signIn)!!
        // IS_PHONE_REQUIRED is true, so the screen first asks for a phone.
        assertTrue(twoStep.getBooleanExtra("IS_PHONE_REQUIRED", false))

        // The code is set for the phone typed below, not for any phone on the account.
        StubServer.setSmsCode("+79991234567", "2468")
        val activity = rule.start(TwoStepActivity::class.java, twoStep)
        activity.findViewById<EditText>(R.id.etPhone).setText("+79991234567")
        activity.findViewById<View>(R.id.btnNext).performClick()
        rule.idleUntil { activity.findViewById<EditText>(R.id.fourthEditText)?.isShown == true }
        listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText)
            .zip("2468".toList()).forEach { (id, digit) -> activity.findViewById<EditText>(id).setText(digit.toString()) }
        // No tap follows the digits: the screen finishes once the fourth digit is in.
        rule.idleUntil { activity.isFinishing }

        val user = rule.snapshot("users").first { it["id"].asLong == 503L }
        assertEquals("+79991234567", user["phone"].asString)
        // The typed phone is saved on user 503 and marked verified.
        assertTrue(user["phone_verified"].asBoolean)
        // The two-step result is handed back to the sign-in screen, which then opens MainActivity.
        shadowOf(signIn).receiveResult(twoStep, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(MainActivity::class.java.name, rule.nextScreen(signIn)?.component?.className)
    }
}
