/*
 * Tests the placement screen, which edits a product's category, group and keywords and returns
 * them as a PlacementModel. The first test types into the keyword field, waits for the suggestion
 * chips and checks that the picked one is appended to the saved keywords. The second starts from a
 * placement with no category and no group and follows the requests the screen makes for the two
 * lists, building each list screen from the intent it was asked with.
 */
package com.zenrotia.ui.goods

import com.zenrotia.StartRule
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.data.model.network.goods.PlacementModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.ui.goods.categories.CategoryListActivity
import com.zenrotia.ui.goods.groups.GroupListActivity
import com.zenrotia.ui.goods.placement.PlacementActivity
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

/** Placement as the product screen opens it: a keyword picked from the server's suggestions is kept. */
@RunWith(RobolectricTestRunner::class)
class PlacementActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    @Test
    fun suggestedKeywordIsAddedToTheProductsKeywords() {
        val placement = PlacementModel().apply {
            category = CategoryModel().apply { id = 11; name = "Seeds" }
            group = GroupModel().apply { id = 301; name = "Vegetable seeds" }
            // Keywords are one comma separated string, which is how the result is compared below.
            keywords = "cucumber, seeds"
        }
        val product = ProductHelperModel().apply { id = 7002; name = "Cucumber seeds"; sellingType = "retail" }
        val intent = Intent(RuntimeEnvironment.getApplication(), PlacementActivity::class.java)
            .putExtra(PlacementActivity.PLACEMENT_MODEL_KEY, placement).putExtra(PlacementActivity.PRODUCT_MODEL_KEY, product)
        val screen = Robolectric.buildActivity(PlacementActivity::class.java, intent).setup().get()

        // Typing the prefix is what starts the lookup; the chips are added later, hence the wait
        // on childCount.
        screen.findViewById<EditText>(R.id.keyWordsText).setText("tom")
        val suggestions = screen.findViewById<ViewGroup>(R.id.suggestTags)
        app.idleUntil { suggestions.childCount > 0 }
        assertEquals("tomato", suggestions.getChildAt(0).findViewById<TextView>(R.id.nameText).text.toString())
        // The click goes to the chip's mainView, the view that takes the choice.
        suggestions.getChildAt(0).findViewById<android.view.View>(R.id.mainView).performClick()
        screen.findViewById<android.view.View>(R.id.saveButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.getParcelableExtra<PlacementModel>(PlacementActivity.PLACEMENT_MODEL_KEY)!!
        // Splitting on commas and trimming ignores the spacing the screen writes between keywords;
        // order still matters, and the picked one comes last.
        assertEquals(listOf("cucumber", "seeds", "tomato"), result.keywords!!.split(",").map { it.trim() })
    }

    @Test
    fun productWithoutCategoryAndGroupGetsBothLists() {
        // As the product screen builds it for a product the server sends with no category and group.
        val placement = PlacementModel().apply { category = null; group = null; keywords = "" }
        val product = ProductHelperModel().apply { id = 7005; name = "Pepper seeds"; sellingType = "retail" }
        val intent = Intent(RuntimeEnvironment.getApplication(), PlacementActivity::class.java)
            .putExtra(PlacementActivity.PLACEMENT_MODEL_KEY, placement).putExtra(PlacementActivity.PRODUCT_MODEL_KEY, product)
        val screen = Robolectric.buildActivity(PlacementActivity::class.java, intent).setup().get()

        /** The names the list opened from [field] shows once loaded. */
        fun listOpenedFrom(field: Int, list: Class<out Activity>): List<String> {
            screen.findViewById<android.view.View>(field).performClick()
            // Started requests are taken from the queue in order, so each call takes the request
            // of the field just tapped.
            val asked = shadowOf(screen).nextStartedActivityForResult
            assertEquals(list.name, asked.intent.component!!.className)
            val rows = Robolectric.buildActivity(list, asked.intent).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(app.idleUntil { (rows.adapter?.itemCount ?: 0) > 0 })
            // UNSPECIFIED specs with a 4000 pixel layout give every loaded row a holder.
            rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
            return (0 until rows.adapter!!.itemCount).map {
                rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textGroupName).text.toString()
            }
        }
        // takeLast(2) skips any leading rows a list shows, such as the group list's root row, and
        // checks only the loaded entries.
        assertEquals(listOf("Garden", "Services"), listOpenedFrom(R.id.categoryText, CategoryListActivity::class.java).takeLast(2))
        assertEquals(listOf("Seeds", "Tools"), listOpenedFrom(R.id.groupText, GroupListActivity::class.java).takeLast(2))
    }
}
