package com.zenrotia.ui.launch

import android.view.View
import android.widget.EditText
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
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
        assertFalse(intro.getBooleanExtra("isAuth", true))

        val introActivity = rule.start(IntroActivity::class.java, intro)
        repeat(3) { introActivity.findViewById<View>(R.id.tv_next).performClick() }

        assertEquals(NewSignInActivity::class.java.name, rule.nextScreen(introActivity)?.component?.className)
    }

    @Test
    fun signedInLaunchLoadsSettingsAndOpensMain() {
        AppStatus.getInstance().isRunFirst = false
        val signIn = rule.start(NewSignInActivity::class.java)
        signIn.findViewById<EditText>(R.id.teUsername).setText("merchant@shop.example")
        signIn.findViewById<EditText>(R.id.etPassword).setText("secret123")
        signIn.findViewById<View>(R.id.btnSubmit).performClick()
        rule.nextScreen(signIn)

        val launch = rule.start(NewLaunchActivity::class.java)

        assertEquals(MainActivity::class.java.name, rule.nextScreen(launch)?.component?.className)
        assertTrue(AppStatus.getInstance().userRole.isNotEmpty())
    }

    @Test
    fun rejectedTokenLogsOutToSignIn() {
        AppStatus.getInstance().isRunFirst = false
        AppStatus.getInstance().token = "expired-token"

        val launch = rule.start(NewLaunchActivity::class.java)

        assertEquals(NewSignInActivity::class.java.name, rule.nextScreen(launch)?.component?.className)
        assertTrue(AppStatus.getInstance().token.isNullOrEmpty())
    }
}
