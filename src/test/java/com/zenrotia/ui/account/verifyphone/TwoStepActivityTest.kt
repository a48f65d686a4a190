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
import org.junit.Assert.assertEquals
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
        StubServer.setSmsCode("+380504445566", "4321")
        val signIn = rule.start(NewSignInActivity::class.java)
        signIn.findViewById<EditText>(R.id.teUsername).setText("twostep@shop.example")
        signIn.findViewById<EditText>(R.id.etPassword).setText("secret123")
        signIn.findViewById<View>(R.id.btnSubmit).performClick()
        val twoStep: Intent = rule.nextScreen(signIn)!!
        assertEquals(TwoStepActivity::class.java.name, twoStep.component?.className)

        val activity = rule.start(TwoStepActivity::class.java, twoStep)
        listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText)
            .zip("4321".toList()).forEach { (id, digit) -> activity.findViewById<EditText>(id).setText(digit.toString()) }
        activity.findViewById<TextView>(R.id.nextButton).performClick()

        rule.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent.getParcelableExtra<SignInRes>("signInRes")!!
        assertTrue(result.result!!.first().accessToken!!.isNotEmpty())
    }
}
