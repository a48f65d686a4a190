/*
 * Starts the group picker on group 302 Tools and walks it as a user would: tapping a group's name
 * goes down into it, and the radio button picks the group shown. The picked GroupModel comes back
 * in the result intent under the same key the picker was started with.
 */
package com.zenrotia.ui.goods

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.ui.goods.groups.GroupListActivity
import com.zenrotia.ui.goods.groups.GroupListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The site group as placement opens it to choose one: a tap goes down a level, the radio button picks. */
@RunWith(RobolectricTestRunner::class)
class GroupListActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    /**
     * Exact specs of 1080 by 4000 make the list bind every row; without a layout the holders are
     * null and the !! throws.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.textGroupName).text.toString() }

    @Test
    fun subgroupPickedTwoLevelsDownIsHandedBack() {
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupListActivity::class.java)
            .putExtra(GroupListFragment.KEY_GROUP_MODEL, GroupModel().apply { id = 302; name = "Tools" })
        val screen = app.start(GroupListActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(app.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // The picker opens at the top level with the root row first, not inside the Tools group it
        // was given.
        assertEquals(listOf(screen.getString(R.string.root_group_txt), "Seeds", "Tools"), names(list))

        // The tap goes to the name text, the view that leads down a level; index 1 is Seeds.
        rows(list)[1].findViewById<View>(R.id.textGroupName).performClick()
        assertTrue(app.idleUntil { names(list) == listOf("Vegetable seeds") })
        // Picking 301 Vegetable seeds ends the screen with that group, without a separate save.
        rows(list)[0].findViewById<RadioButton>(R.id.checkButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(301L, shadowOf(screen).resultIntent.getParcelableExtra<GroupModel>(GroupListFragment.KEY_GROUP_MODEL)!!.id)
    }
}
