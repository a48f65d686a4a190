/*
 * Drives the orders list on the main screen under Robolectric, using data from the server that
 * StartRule and StubCalls reach, and checks rows, status tabs, paging, push navigation, search and
 * status changes by swipe. Each test signs in first and opens the main screen through main(),
 * which registers a binder for the chat service bind before the activity starts. ordersTab() waits
 * until the adapter holds the three orders the server starts with (5001, 5002, 5003), so later
 * helpers can assume those rows exist. row() and swipe() force a very tall layout so every item is
 * bound before they look one up. status() reads the server's "orders" snapshot to see whether an
 * action reached the server.
 */
package com.zenrotia.ui.orders

import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.orders.info.ChangeStatusDialogFragment
import com.zenrotia.ui.orders.info.OrderInfoActivity
import com.zenrotia.ui.orders.list.OrderListFragment
import com.zenrotia.ui.orders.list.OrdersAdapter
import com.zenrotia.ui.orders.list.SearchOrdersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ua.midanor.b2b.StubCalls

/** The orders tab of the main screen, and the search it opens, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class OrderListFragmentTest {
    @get:Rule val app = StartRule()

    @Before
    fun signIn() = app.signIn()

    /**
     * Fails the test at once when app.idleUntil reports false, instead of letting later assertions
     * run against a screen that never settled.
     */
    private fun idleUntil(done: () -> Boolean) = assertTrue(app.idleUntil(done))

    /**
     * first throws NoSuchElementException when the snapshot has no order with that id.
     */
    private fun status(orderId: Long) = app.snapshot("orders").first { it["id"].asLong == orderId }["status_id"].asInt

    private fun list(fragment: OrderListFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.ordersRecyclerView)

    /** The numbers of the order rows the list shows, in order. */
    private fun shownOrders(fragment: OrderListFragment): List<Long> {
        val adapter = list(fragment).adapter as OrdersAdapter
        // Divider entries share the adapter's items list with orders, so only TYPE_ITEM_ORDER
        // entries count. For example, items [divider, 5001, 5002] give [5001, 5002].
        return adapter.items.filter { it.typeDivider == OrdersAdapter.TYPE_ITEM_ORDER }.map { it.id }
    }

    /** The orders tab the main screen opens on. */
    private fun main(intent: Intent? = null): MainActivity {
        // The main screen binds the chat service; a bound service answers with its name and binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), "chat"), Messenger(Handler(Looper.getMainLooper())).binder)
        return app.start(MainActivity::class.java, intent)
    }

    private fun ordersTab(): OrderListFragment {
        val main = main()
        // single() throws if the main screen holds no OrderListFragment or more than one.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        // Loading is asynchronous, so this waits for the full first load of three orders. Tests
        // that look up a row rely on this wait.
        idleUntil { shownOrders(fragment).size == 3 }
        return fragment
    }

    /** The bound row of the order. */
    private fun row(fragment: OrderListFragment, orderId: Long): View {
        // measure(0, 0) passes UNSPECIFIED specs, and a 20000 px tall layout gives the
        // RecyclerView room to attach a child for every item, so getChildAt can reach each row.
        list(fragment).measure(0, 0); list(fragment).layout(0, 0, 1080, 20000)
        val rows = (0 until list(fragment).childCount).map { list(fragment).getChildAt(it) }
        // first throws when no bound row's number text matches the order.
        return rows.first { it.findViewById<TextView>(R.id.tv_number_order)?.text?.toString() == "\u2116 $orderId" }
    }

    /** A swipe on the row of the order, as the list's touch helper reports it; gives the dialog it opens. */
    private fun swipe(fragment: OrderListFragment, orderId: Long): View {
        val adapter = list(fragment).adapter as OrdersAdapter
        // Only order rows are searched, so a divider entry with the same id is never picked. The
        // result is -1 when the order is absent.
        val position = adapter.items.indexOfFirst { it.id == orderId && it.typeDivider == OrdersAdapter.TYPE_ITEM_ORDER }
        list(fragment).measure(0, 0); list(fragment).layout(0, 0, 1080, 20000)
        // The layout must come first so a holder exists for the position; the !! fails the test
        // otherwise.
        val holder = list(fragment).findViewHolderForAdapterPosition(position)!!
        // Calls the fragment's swipe callback directly with LEFT, as ItemTouchHelper would report
        // it, without simulating a touch gesture.
        fragment.onSwiped(holder, ItemTouchHelper.LEFT, position)
        // The latest dialog must be a MaterialDialog with a custom view, because the tests click
        // the status options inside that view.
        return (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!
    }

    @Test
    fun tabsShowTheOrdersOfTheirStatusNewestFirst() {
        val fragment = ordersTab()
        // The test expects the three orders in the order 5001, 5002, 5003, which is newest first.
        assertEquals(listOf(5001L, 5002L, 5003L), shownOrders(fragment))
        val row = row(fragment, 5002)
        assertEquals("Maria Koval", row.findViewById<TextView>(R.id.tv_lablel).text.toString())
        assertEquals("Accepted", row.findViewById<TextView>(R.id.tv_status_order).text.toString())
        assertEquals("380 грн", row.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals("Cucumber seeds", row.findViewById<TextView>(R.id.tv_quantity_and_name).text.toString())
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Tabs are filled after a separate load, so the test waits for all seven before searching
        // them.
        idleUntil { tabs.tabCount == 7 }
        // Tab titles carry a count suffix such as " (1)", so the match is by prefix.
        val accepted = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString().startsWith("Accepted") }
        assertEquals("Accepted (1)", accepted.text.toString())
        accepted.select()
        // Selecting the tab must reload the list with only the order that has that status.
        idleUntil { shownOrders(fragment) == listOf(5002L) }
    }

    @Test
    fun theNextPageComesWhenTheListIsScrolledToItsEnd() {
        // 22 orders: a page holds 20.
        val token = AppStatus.getInstance().token
        // 19 created here plus the 3 already on the server make the 22.
        repeat(19) {
            val cart = StubCalls.call("/api/_/order/v2/add_item_to_cart", JsonObject().apply { addProperty("product_id", 7001) }, token)
            StubCalls.call("/api/_/order/v2/save_order", JsonObject().apply {
                // Each save_order takes the cart_id from its add_item_to_cart reply, so each loop
                // pass turns a fresh cart into one order.
                addProperty("cart_id", cart["cart"].asJsonObject["cart_id"].asLong)
                // The loop index makes names and phones distinct. For example, pass 0 gives "Buyer
                // 0" and "+380670000000".
                addProperty("from_first_name", "Buyer $it"); addProperty("phone", "+38067000000$it")
            }, token)
        }
        val main = main()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        // Only the first page of 20 is expected before any scrolling.
        idleUntil { shownOrders(fragment).size == 20 }
        // A phone-sized list scrolled to its end, as a finger does.
        val screen = list(fragment).apply {
            // EXACTLY specs of 1080x1920 lay out only the rows that fit, so scrolling has
            // something to move through.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // RecyclerView clamps the oversized dy to the end of its content, which brings the last
        // item into view and lets the list ask for the next page.
        screen.scrollBy(0, 1_000_000)
        idleUntil { shownOrders(fragment).size == 22 }
        // The second page holds the two oldest orders, 5002 and 5003. The 19 new orders therefore
        // sort ahead of them, after 5001.
        assertEquals(listOf(5002L, 5003L), shownOrders(fragment).takeLast(2))
    }

    @Test
    fun anOrdersPushOpensItsCard() {
        // The push intent carries the order id as a String.
        val main = main(MainActivity.openOrderDetailsIntent(RuntimeEnvironment.getApplication(), "5002"))
        // Robolectric records activity starts instead of launching them. nextScreen hands back the
        // intent the main screen started, and the card is started from it by hand.
        val opened = app.nextScreen(main)!!
        assertEquals(OrderInfoActivity::class.java.name, opened.component!!.className)
        val card = app.start(OrderInfoActivity::class.java, opened)
        // The buyer's name arrives after the card loads the order, hence the wait.
        idleUntil { card.findViewById<TextView>(R.id.tv_client_text).text.toString() == "Maria Koval" }
    }

    @Test
    fun searchFindsAnOrderByItsBuyer() {
        val fragment = ordersTab()
        fragment.requireView().findViewById<View>(R.id.iv_search_order).performClick()
        // The search screen is started by hand from the intent the icon's click recorded.
        val search = app.start(SearchOrdersActivity::class.java, shadowOf(fragment.requireActivity()).nextStartedActivity)
        // The search screen hosts its own OrderListFragment, so shownOrders works on it unchanged.
        val found = search.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        // The lowercase query "koval" must find the order of "Maria Koval".
        found.requireView().findViewById<EditText>(R.id.et_search_orders).setText("koval")
        idleUntil { shownOrders(found) == listOf(5002L) }
    }

    @Test
    fun swipeSetsTheChosenStatus() {
        val fragment = ordersTab()
        swipe(fragment, 5001).findViewById<View>(R.id.llCompleted).performClick()
        // The server change and the row's new title are checked separately because the list
        // updates only after the server call returns.
        idleUntil { status(5001) == 3 }
        idleUntil { (list(fragment).adapter as OrdersAdapter).items.first { it.id == 5001L }.status?.title == "Done" }
    }

    @Test
    fun swipeOffersTheOtherStatusesInTheStatusSheet() {
        val fragment = ordersTab()
        swipe(fragment, 5002).findViewById<View>(R.id.llOther).performClick()
        // Runs the queued main-looper tasks so the ChangeStatusDialogFragment is added and its
        // dialog created before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<ChangeStatusDialogFragment>().single()
        val others = sheet.dialog!!.findViewById<RadioGroup>(R.id.rg_statuses)
        (0 until others.childCount).map { others.getChildAt(it) as RadioButton }.first { it.text.trim() == "Paid" }.performClick()
        // Picking "Paid" in the sheet must store status_id 6 on the server.
        idleUntil { status(5002) == 6 }
    }

    @Test
    fun cancelTheServerRefusesIsShownAndChangesNothing() {
        val fragment = ordersTab()
        swipe(fragment, 5001).findViewById<View>(R.id.llCanceled).performClick()
        // Waits for any toast, then checks its text, since the refusal is reported asynchronously.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Choose the reason for cancelling", ShadowToast.getTextOfLatestToast())
        // The refused cancel must leave status_id at 0.
        assertEquals(0, status(5001))
    }
}
