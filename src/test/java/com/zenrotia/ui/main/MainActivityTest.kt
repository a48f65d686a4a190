/*
 * Starts the main screen signed in and checks which section fragment fills the container. The
 * cases are tab taps, a manager's role, an invoice push, a logout posted on the app bus, a remote
 * version check and the rate prompt. Stored AppStatus fields and stub server settings are set
 * before rule.start, because main reads them when it starts.
 */
package com.zenrotia.ui.main

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.roughike.bottombar.BottomBar
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.account.signin.view.NewSignInActivity
import com.zenrotia.ui.goods.GoodsListFragment
import com.zenrotia.ui.messages.ChatSectionFragment
import com.zenrotia.ui.orders.list.OrderListFragment
import com.zenrotia.ui.payments.PaymentsFragment
import com.zenrotia.ui.store.view.StoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = StartRule()

    @Before
    fun signIn() {
        rule.signIn()
        // The chat binding is made before each test because the tab walk opens the chat section.
        rule.bindChat()
    }

    /**
     * The current section is whatever fragment occupies the container; the result is null before
     * one is added.
     */
    private fun section(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.section_container_layout)

    @Test
    fun eachTabOpensItsSection() {
        val main = rule.start(MainActivity::class.java)
        val bar = main.findViewById<BottomBar>(R.id.bottomBar)
        assertTrue(section(main) is OrderListFragment)

        // The walk ends on tab 0 to show that orders comes back after every other section.
        listOf(
            1 to GoodsListFragment::class.java, 2 to ChatSectionFragment::class.java,
            3 to PaymentsFragment::class.java, 4 to StoreFragment::class.java, 0 to OrderListFragment::class.java
        ).forEach { (tab, screen) ->
            bar.getTabAtPosition(tab).performClick()
            assertEquals(screen, section(main)?.javaClass)
        }
    }

    @Test
    fun aManagerIsKeptFromGoodsAndPayments() {
        // With the manager role, taps on goods (1) and payments (3) leave the bar on tab 0 and the
        // section on orders.
        AppStatus.getInstance().userRole = "company_manager"
        val main = rule.start(MainActivity::class.java)
        val bar = main.findViewById<BottomBar>(R.id.bottomBar)

        bar.getTabAtPosition(1).performClick()
        bar.getTabAtPosition(3).performClick()

        assertEquals(0, bar.currentTabPosition)
        assertTrue(section(main) is OrderListFragment)
    }

    @Test
    fun anInvoicePushOpensPayments() {
        // The payment-details intent alone selects tab 3 when main starts.
        val push = MainActivity.openPaymentDetailsIntent(RuntimeEnvironment.getApplication(), "1")
        val main = rule.start(MainActivity::class.java, push)

        assertEquals(3, main.findViewById<BottomBar>(R.id.bottomBar).currentTabPosition)
        assertTrue(section(main) is PaymentsFragment)
    }

    @Test
    fun logoutOnTheBusClearsTheSessionAndOpensSignIn() {
        val main = rule.start(MainActivity::class.java)

        // A plain "logout" string posted on the bus ends the session.
        App.instance.bus.post("logout")

        assertEquals(NewSignInActivity::class.java.name, rule.nextScreen(main)?.component?.className)
        assertTrue(AppStatus.getInstance().token.isNullOrEmpty())
    }

    @Test
    fun aVersionBelowTheSupportedOneGetsTheUpdateDialog() {
        // the app's versionCode is 135
        StubServer.remoteConfig("version_support", "136")
        val main = rule.start(MainActivity::class.java)

        assertTrue(rule.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The label is upper-cased before the comparison, to match the text the button shows.
        assertEquals(main.getString(R.string.action_refresh).uppercase(), dialog.getActionButton(DialogAction.POSITIVE).text.toString())
    }

    @Test
    fun aWeekAndFiveHandledOrdersAfterInstallTheRateDialogShowsOnce() {
        // 8 × 86,400,000 ms is 691,200,000 ms, or eight days, which is more than a week since
        // install.
        AppStatus.getInstance().installAppDate = System.currentTimeMillis() - 8 * 86_400_000L
        AppStatus.getInstance().handledOrders = 5
        val main = rule.start(MainActivity::class.java)

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.rate_app_label), dialog.findViewById<TextView>(R.id.tvText).text.toString())
        dialog.dismiss()

        rule.start(MainActivity::class.java)
        // The second start shows no new dialog: the latest one is still the dismissed instance.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
