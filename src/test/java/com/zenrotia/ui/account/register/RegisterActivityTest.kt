/*
 * Fills in RegisterActivity's form and taps the try-free button, then checks the outcome against
 * StubServer's companies. A new email ends signed in, with MainActivity opened and the company
 * stored. An email the server already knows gets the server's reason on the email field, and no
 * company is created.
 */
package com.zenrotia.ui.account.register

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.account.register.view.RegisterActivity
import com.zenrotia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule
    val rule = StartRule()

    private fun register(email: String): RegisterActivity {
        val activity = rule.start(RegisterActivity::class.java)
        val spinner = activity.findViewById<Spinner>(R.id.spinner_type)
        // The business-type spinner fills asynchronously, so register waits for more than one
        // entry before choosing the entry at index 1.
        rule.idleUntil { (spinner.adapter?.count ?: 0) > 1 }
        spinner.setSelection(1)
        activity.findViewById<EditText>(R.id.te_email).setText(email)
        activity.findViewById<EditText>(R.id.etPassword).setText("secret123")
        activity.findViewById<EditText>(R.id.te_phone).setText("+380501230000")
        activity.findViewById<EditText>(R.id.te_company_name).setText("New Shop")

        activity.findViewById<View>(R.id.button_try_free).performClick()
        return activity
    }

    @Test
    fun registeringACompanySignsInAndOpensMain() {
        val activity = register("new.shop@shop.example")

        val main = rule.nextScreen(activity)!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // MainActivity is opened with go_to_menu set to 9, and the default of -1 makes a missing
        // extra fail.
        assertEquals(9, main.getIntExtra("go_to_menu", -1))
        assertTrue(AppStatus.getInstance().token.isNotEmpty())
        // snapshot is matched as text, so the company's name appearing anywhere in the companies
        // table is enough.
        assertTrue(StubServer.snapshot("companies").contains("New Shop"))
    }

    @Test
    fun aTakenEmailIsMarkedWithTheServerReason() {
        val activity = register("merchant@shop.example")
        val email = activity.findViewById<EditText>(R.id.te_email)

        rule.idleUntil { email.error != null }

        // The field error is the server's message followed by a newline.
        assertEquals("This e-mail is already registered\n", email.error?.toString())
        assertFalse(StubServer.snapshot("companies").contains("New Shop"))
    }
}
