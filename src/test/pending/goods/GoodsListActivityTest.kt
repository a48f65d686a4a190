package com.zenrotia.ui.goods

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.data.model.network.goods.GroupModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The catalogue as a group tap opens it, and as the order screen opens it to pick products. */
@RunWith(RobolectricTestRunner::class)
class GoodsListActivityTest {

    @Before
    fun setUp() = signInMerchant()

    @After
    fun tearDown() = stopKoin()

    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map {
            val row = list.findViewHolderForAdapterPosition(it)!!.itemView
            (row.findViewById<TextView>(com.zenrotia.R.id.textGroupName) ?: row.findViewById(com.zenrotia.R.id.textProductName)).text.toString()
        }
    }

    @Test
    fun groupShowsItsSubgroupsThenItsProducts() {
        val seeds = GroupModel().apply { id = 300; name = "Seeds" }
        val intent = Intent(RuntimeEnvironment.getApplication(), GoodsListActivity::class.java)
            .putExtra(GoodsListFragment.KEY_GROUP_MODEL, seeds)
        val activity = Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get()

        idleUntil { activity.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView).adapter != null }
        assertEquals(listOf("Vegetable seeds", "Cucumber seeds", "Tomato seeds Cherry"), rows(activity))
    }

    @Test
    fun selectModePicksAvailableProductsAndRefusesOthers() {
        val tools = GroupModel().apply { id = 302; name = "Tools" }
        val intent = GoodsListActivity.getSelectProductsIntent(RuntimeEnvironment.getApplication(), longArrayOf(7001), tools)
        val activity = Robolectric.buildActivity(GoodsListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(com.zenrotia.R.id.recyclerView)
        idleUntil { list.adapter != null }
        assertEquals(listOf("Rake", "Garden spade"), rows(activity))

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val count = activity.findViewById<TextView>(com.zenrotia.R.id.textCountPositions).text.toString()
        assertEquals(activity.resources.getQuantityString(com.zenrotia.R.plurals.count_positions, 2, 2), count)
        activity.findViewById<android.view.View>(com.zenrotia.R.id.buttonAddPositions).performClick()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertArrayEquals(longArrayOf(7001, 7003), result.resultIntent.getLongArrayExtra(GoodsListActivity.KEY_SELECTED_IDS)!!.sortedArray())
    }
}
