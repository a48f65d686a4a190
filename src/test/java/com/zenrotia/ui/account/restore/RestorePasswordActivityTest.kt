/*
 * Starts RestorePasswordActivity with a login extra and taps continue. For an email, the screen
 * says which address the letter went to. For a phone, the screen asks for the SMS code that
 * StubServer expects, lists that phone's accounts, takes a new password for the one chosen, and
 * finishes. The server's users table is then checked, so only the chosen account's password has
 * changed.
 */
package com.zenrotia.ui.account.restore

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class RestorePasswordActivityTest {
    @get:Rule
    val rule = StartRule()

    @Test
    fun restoreByEmailTellsWhereTheLetterWent() {
        // The login comes in as an extra, so the screen starts with it already filled in.
        val intent = Intent().putExtra("login", "merchant@shop.example")
        val activity = rule.start(RestorePasswordActivity::class.java, intent)

        activity.findViewById<TextView>(R.id.btnContinue).performClick()

        rule.idleUntil { activity.findViewById<TextView>(R.id.tvEmailSentText)?.isShown == true }
        val sent = activity.findViewById<TextView>(R.id.tvEmailSentText).text.toString()
        assertTrue(sent, sent.contains("merchant@shop.example"))
    }

    @Test
    fun restoreBySmsLetsTheUserChooseTheAccountAndSetsItsPassword() {
        // This phone's restore code is set on the server before it is asked for, so the digits
        // typed below match it.
        StubServer.setSmsCode("+79161234567", "4321")
        val intent = Intent().putExtra("login", "+79161234567")
        val activity = rule.start(RestorePasswordActivity::class.java, intent)
        activity.findViewById<TextView>(R.id.btnContinue).performClick()
        rule.idleUntil { activity.findViewById<EditText>(R.id.fourthEditText)?.isShown == true }

        // The code is typed one digit per field, in order: "4321" fills the four fields with 4, 3,
        // 2 and 1.
        listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText)
            .zip("4321".toList()).forEach { (id, digit) -> activity.findViewById<EditText>(id).setText(digit.toString()) }
        // This phone has two accounts, and the list is read only once both rows are attached.
        rule.idleUntil { (activity.findViewById<RecyclerView>(R.id.rvList)?.childCount ?: 0) == 2 }
        val accounts = activity.findViewById<RecyclerView>(R.id.rvList)
        val names = (0 until accounts.childCount).map { accounts.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(listOf("Green Garden", "Second Shop"), names)
        // The second row is chosen, so its account gets the new password.
        accounts.getChildAt(1).performClick()

        rule.idleUntil { activity.findViewById<EditText>(R.id.etPassword)?.isShown == true }
        activity.findViewById<EditText>(R.id.etPassword).setText("newsecret1")
        activity.findViewById<TextView>(R.id.btnContinue).performClick()

        rule.idleUntil { activity.isFinishing }
        val users = rule.snapshot("users").associate { it["id"].asLong to it["password"].asString }
        assertEquals("newsecret1", users[506L])
        // The account not chosen keeps its old password.
        assertEquals("secret123", users[505L])
    }
}
