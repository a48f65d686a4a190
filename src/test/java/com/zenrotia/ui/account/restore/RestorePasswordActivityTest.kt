package com.zenrotia.ui.account.restore

import android.content.Intent
import android.widget.TextView
import com.zenrotia.R
import com.zenrotia.StartRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RestorePasswordActivityTest {
    @get:Rule
    val rule = StartRule()

    @Test
    fun restoreByEmailTellsWhereTheLetterWent() {
        val intent = Intent().putExtra("login", "merchant@shop.example")
        val activity = rule.start(RestorePasswordActivity::class.java, intent)

        activity.findViewById<TextView>(R.id.btnContinue).performClick()

        rule.idleUntil { activity.findViewById<TextView>(R.id.tvEmailSentText)?.isShown == true }
        val sent = activity.findViewById<TextView>(R.id.tvEmailSentText).text.toString()
        assertTrue(sent, sent.contains("merchant@shop.example"))
    }
}
