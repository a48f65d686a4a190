/*
 * Tests the ads campaign list. It waits for at least two campaigns, then flips the status switch
 * of "Seeds in spring", campaign 8801, twice. After each tap it checks the server status: 7 after
 * the first and 0 after the second, while campaign 8802 stays at 1.
 */
package com.zenrotia.ui.prosalemanager

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ads campaign manager as the store tab opens it: campaigns listed, one paused and started again. */
@RunWith(RobolectricTestRunner::class)
class QuarodexManagerActivityTest {
    @get:Rule val app = StartRule()

    @Before
    fun signIn() = app.signIn()

    private fun status(id: Long) = app.snapshot("campaigns").first { it["campaign_id"].asLong == id }["status"].asInt

    private fun row(list: RecyclerView, title: String): View {
        // The list is measured and laid out on every call, with a 4000 px height so that every row
        // has a view. A row rebound after a change is therefore found afresh.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleTv)?.text?.toString() == title }
    }

    @Test
    fun campaignsListAndOneIsPausedAndStartedAgain() {
        val screen = app.start(QuarodexManagerActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.quarodexRecyclerView)
        assertTrue(app.idleUntil { (list.adapter?.itemCount ?: 0) >= 2 })

        val switch = row(list, "Seeds in spring").findViewById<SwitchCompat>(R.id.campaignStatusSwitch)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertTrue(app.idleUntil { status(8801) == 7 })

        // The switch is looked up again on each pass instead of reusing the one above, so the wait
        // sees the row as the list now binds it.
        assertTrue(app.idleUntil { !row(list, "Seeds in spring").findViewById<SwitchCompat>(R.id.campaignStatusSwitch).isChecked })
        row(list, "Seeds in spring").findViewById<SwitchCompat>(R.id.campaignStatusSwitch).performClick()
        assertTrue(app.idleUntil { status(8801) == 0 })
        // Campaign 8802 keeps its status, so only the tapped campaign changed.
        assertEquals(1, status(8802))
    }
}
