/*
 * Checks the goods catalogue: the goods tab of the main screen, a group opened by intent, the
 * select mode that hands picked product ids back, and paging of a long group. rows() lays out the
 * list and reads each row's group or product name, so the asserted lists show groups before
 * products in adapter order. The data these tests rely on has group 300 Seeds holding the subgroup
 * Vegetable seeds and group 302 Tools holding Rake and Garden spade.
 */
package com.zenrotia.ui.goods

import com.zenrotia.StartRule
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.roughike.bottombar.BottomBar
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.ui.chat.service.ChatService
import com.zenrotia.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.midanor.b2b.StubCalls

/** The catalogue as a group tap opens it, and as the order screen opens it to pick products. */
@RunWith(RobolectricTestRunner::class)
class GoodsListActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    /**
     * A row counts as a group when it has textGroupName, otherwise as a product; findViewById
     * returns null for a missing id, which is what the elvis falls back on.
     */
    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView)
        // The 4000 pixel layout has to fit every row, or findViewHolderForAdapterPosition returns
        // null and the !! below fails.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            (row.findViewById<TextView>(com.zenrotia.R.id.textGroupName) ?: row.findViewById(com.zenrotia.R.id.textProductName)).text.toString()
        }
    }

    @Test
    fun goodsTabShowsTheRootGroupsThenAllProductsAndOpensAGroup() {
        // The main screen binds the chat service, whose binder Android hands back.
        val chat = Robolectric.buildService(ChatService::class.java).create().get()
        // Without this the main screen's bindService would get no binder; here it receives the one
        // the created ChatService returns from onBind.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(RuntimeEnvironment.getApplication(), ChatService::class.java), chat.onBind(Intent()))
        val main = app.start(MainActivity::class.java)
        // Tab position 1 is the goods tab; its list gets an adapter only after the data is in,
        // hence the wait.
        main.findViewById<BottomBar>(com.zenrotia.R.id.bottomBar).getTabAtPosition(1).performClick()
        app.idleUntil { main.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView)?.adapter != null }
        // The root groups come first, followed by every product of the catalogue, not only those
        // placed at the root.
        assertEquals(listOf("Seeds", "Tools", "Rake", "Garden spade", "Cucumber seeds", "Tomato seeds Cherry"), rows(main))

        val list = main.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextScreen returns the intent the tap started, so the group screen is checked by class
        // name and by its GroupModel extra, id 300 for Seeds in row 0.
        val opened = app.nextScreen(main)!!
        assertEquals(GoodsListActivity::class.java.name, opened.component!!.className)
        assertEquals(300L, opened.getParcelableExtra<GroupModel>(GoodsListFragment.KEY_GROUP_MODEL)!!.id)
    }

    @Test
    fun groupShowsItsSubgroupsThenItsProducts() {
        val seeds = GroupModel().apply { id = 300; name = "Seeds" }
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodsListActivity::class.java)
            .putExtra(GoodsListFragment.KEY_GROUP_MODEL, seeds)
        val activity = Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get()

        app.idleUntil { activity.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView).adapter != null }
        // Cucumber seeds belongs to group 301 Vegetable seeds (see ProductDetailsActivityTest), so
        // a group's list also holds the products of its subgroups.
        assertEquals(listOf("Vegetable seeds", "Cucumber seeds", "Tomato seeds Cherry"), rows(activity))
    }

    @Test
    fun selectModePicksAvailableProductsAndRefusesOthers() {
        val tools = GroupModel().apply { id = 302; name = "Tools" }
        // Product 7001 goes in as already selected, and the list is limited to the Tools group.
        val intent = GoodsListActivity.getSelectProductsIntent(RuntimeEnvironment.getApplication(), longArrayOf(7001), tools)
        val activity = Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView)
        app.idleUntil { list.adapter != null }
        assertEquals(listOf("Rake", "Garden spade"), rows(activity))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val count = activity.findViewById<TextView>(com.zenrotia.R.id.textCountPositions).text.toString()
        // getQuantityString takes 2 once to pick the plural form and once as the format argument.
        assertEquals(activity.resources.getQuantityString(com.zenrotia.R.plurals.count_positions, 2, 2), count)
        activity.findViewById<android.view.View>(com.zenrotia.R.id.buttonAddPositions).performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Sorting keeps the check independent of the order in which the screen stores its
        // selection; 7001 from the start intent comes back alongside 7003.
        assertArrayEquals(longArrayOf(7001, 7003), result.resultIntent.getLongArrayExtra(GoodsListActivity.KEY_SELECTED_IDS)!!.sortedArray())
    }

    @Test
    fun aGroupOfMoreThanAPageShowsItsNextPageOnceAtTheEnd() {
        // 25 more products go into group 302, so with Rake and Garden spade it holds 27, more than
        // one page of 20.
        repeat(25) { n ->
            StubCalls.call("/api/_/product/v2/edit_or_create_product",
                JsonObject().apply { addProperty("name", "Hoe %02d".format(n)); addProperty("group", "302") }, AppStatus.getInstance().token)
        }
        val tools = GroupModel().apply { id = 302; name = "Tools" }
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodsListActivity::class.java)
            .putExtra(GoodsListFragment.KEY_GROUP_MODEL, tools)
        val activity = Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView)
        app.idleUntil { list.adapter != null }

        // A tall screen shows all rows of the first page of 20 at once.
        fun shown(height: Int) = list.run {
            measure(0, 0); layout(0, 0, 1080, height)
            (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(com.zenrotia.R.id.textProductName)?.text.toString() }
        }
        shown(10000)
        // The count can reach 27 only after the second page has been added to the first; idleUntil
        // reports whether that happened.
        assertTrue(app.idleUntil { list.adapter!!.itemCount >= 27 })
        // Newest first: Hoe 24 down to Hoe 00, then the two products the group already had; a row
        // left unbound would read as the string null, since toString on a null gives that.
        assertEquals((24 downTo 0).map { "Hoe %02d".format(it) } + listOf("Rake", "Garden spade"), shown(20000))
    }
}
