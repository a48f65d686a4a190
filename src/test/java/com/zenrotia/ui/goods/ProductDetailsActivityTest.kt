/*
 * Opens the product screen by id or from the goods tab, edits a product through it and through the
 * screens it starts for results, then checks what reached the server's product store through
 * app.snapshot. Android launches no child screen here: asked() builds each one from the intent the
 * product screen started, and handBack() delivers its result, so a test has to call them in the
 * order the screens would finish. Several steps move the main looper on a second at a time,
 * because the screen waits before closing, before showing dialogs and before setting up its
 * toolbar.
 */
package com.zenrotia.ui.goods

import com.zenrotia.StartRule
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zenrotia.data.model.network.goods.DiscountModel
import com.zenrotia.ui.goods.discount.DiscountActivity
import com.zenrotia.ui.goods.discount.DiscountRangeActivity
import com.zenrotia.R
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.goods.ckeditor.CKEditorActivity
import com.zenrotia.ui.goods.presence.PresenceActivity
import com.zenrotia.ui.goods.placement.PlacementActivity
import com.zenrotia.ui.goods.categories.CategoryListActivity
import com.zenrotia.ui.goods.categories.search.SearchCategoryActivity
import com.zenrotia.ui.goods.groups.GroupListActivity
import com.zenrotia.ui.goods.groups.search.SearchGroupActivity
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.PlacementModel
import com.zenrotia.data.model.network.goods.PresenceModel
import com.zenrotia.ui.main.MainActivity
import com.roughike.bottombar.BottomBar
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** The product screen as the goods list and the search open it (ProductDetailsActivity.start). */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsActivityTest {

    @get:Rule
    val app = StartRule()

    @Before
    fun setUp() = app.signIn()

    /**
     * IS_COPY false opens the product for editing; the name field fills only once the product has
     * loaded, so waiting on it makes the returned screen ready for edits.
     */
    private fun open(id: Long): ProductDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java)
            .putExtra(ProductDetailsActivity.KEY_PRODUCT_ID, id).putExtra(ProductDetailsActivity.IS_COPY, false)
        val product = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        app.idleUntil { product.findViewById<EditText>(R.id.textProductName).text.isNotEmpty() }
        return product
    }

    @Test
    fun editedNameIsSavedAndTheScreenCloses() {
        val product = open(7002)
        product.findViewById<EditText>(R.id.textProductName).setText("Cucumber seeds F1")
        product.findViewById<android.view.View>(R.id.saveButton).performClick()

        assertTrue(app.idleUntil { stored(7002)!!["name"].asString == "Cucumber seeds F1" })
        // The screen closes three seconds after the save's answer.
        assertTrue(app.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); product.isFinishing })
    }

    /**
     * Finds the stored product by id; it is null once the product is gone, which the delete test
     * relies on.
     */
    private fun stored(id: Long) = app.snapshot("products").firstOrNull { it["id"].asLong == id }

    /**
     * Exact specs make every preference row bind so a position can be clicked; in these tests
     * position 0 opens the description, 2 availability, 3 placement and 4 the discount.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun confirmedDeleteRemovesTheProduct() {
        val product = open(7002)
        // The toolbar's actions are set up a second after the screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performIdentifierAction runs the menu item as a tap would; nothing is deleted until the
        // dialog it raises is confirmed.
        product.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.delete_action, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

        // The store is checked first, then the screen is expected to close.
        assertTrue(app.idleUntil { stored(7002) == null })
        assertTrue(app.idleUntil { product.isFinishing })
    }

    @Test
    fun discountWithItsPeriodIsSavedAfterTheProduct() {
        val product = open(7002)
        row(product.findViewById(R.id.recyclerViewProductPreferences), 4).performClick()
        val asked = shadowOf(product).nextStartedActivityForResult
        val discount = Robolectric.buildActivity(DiscountActivity::class.java, asked.intent).setup().get()
        discount.findViewById<RadioButton>(R.id.rb_percent).performClick()
        discount.findViewById<EditText>(R.id.sizeDiscountText).setText("10")
        discount.findViewById<View>(R.id.periodDiscountText).performClick()
        val range = shadowOf(discount).nextStartedActivityForResult
        val period = DiscountModel().apply { dateStart = "01.06.2030"; dateEnd = "10.06.2030" }
        // The period screen is not run: its result, a model holding only the two dates, goes
        // straight to the discount screen.
        shadowOf(discount).receiveResult(range.intent, Activity.RESULT_OK, Intent().putExtra(DiscountRangeActivity.DISCOUNT_MODEL_KEY, period))
        discount.findViewById<View>(R.id.addButton).performClick()
        // The discount screen's own result is handed to the product screen, and the save below is
        // what sends it.
        shadowOf(product).receiveResult(asked.intent, shadowOf(discount).resultCode, shadowOf(discount).resultIntent)
        product.findViewById<View>(R.id.saveButton).performClick()

        assertTrue(app.idleUntil { stored(7002)!!["discount"]?.isJsonObject == true })
        val saved = stored(7002)!!["discount"].asJsonObject
        // The stored discount keeps type p and percent 10 from the discount screen and the two
        // dates from the period result, under snake case keys.
        assertEquals(listOf("p", "10", "01.06.2030", "10.06.2030"),
            listOf("type", "percent", "date_start", "date_end").map { saved[it].asString })
    }

    @Test
    fun previewSavesTheProductAndOpensThePageChosen() {
        val product = open(7002)
        product.findViewById<EditText>(R.id.textProductName).setText("Cucumber seeds F1")
        product.findViewById<View>(R.id.previewButton).performClick()

        // Preview saves the edited name before it offers any page.
        assertTrue(app.idleUntil { stored(7002)!!["name"].asString == "Cucumber seeds F1" })
        // The choice of pages shows three seconds after the save's answer.
        assertTrue(app.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); (ShadowDialog.getLatestDialog() as? MaterialDialog)?.customView?.findViewById<View>(R.id.tvSiteUrl) != null })
        (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!.findViewById<View>(R.id.tvSiteUrl).performClick()
        // The tapped entry starts a view intent for the product's page on the site, and the
        // product screen stays open.
        val page = shadowOf(product).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://my.shop.example/p7002-cucumber-seeds.html", page.dataString)
        assertFalse(product.isFinishing)
    }

    @Test
    fun emptyNameIsRefusedBeforeAnyRequest() {
        val product = open(7002)
        val name = product.findViewById<EditText>(R.id.textProductName)
        // A name of spaces alone is refused just like an empty one.
        name.setText("   ")
        product.findViewById<android.view.View>(R.id.saveButton).performClick()
        // Running the pending main looper tasks means a request, had one been made, would have
        // reached the store before the stored name is read.
        ShadowLooper.idleMainLooper()

        // The cast is needed to read the error text the field shows.
        assertEquals(product.getString(R.string.error_field_required), (name as com.rengwuxian.materialedittext.MaterialEditText).error)
        assertEquals("Cucumber seeds", stored(7002)!!["name"].asString)
        assertFalse(product.isFinishing)
    }

    /** The screen [from] asked for a result from, started from that request. */
    private fun <T : Activity> asked(from: Activity, screen: Class<T>): Pair<IntentForResult, T> {
        // Each request leaves the queue when read, so asked has to be called exactly once per
        // screen started.
        val asked = shadowOf(from).nextStartedActivityForResult
        assertEquals(screen.name, asked.intent.component!!.className)
        return asked to Robolectric.buildActivity(screen, asked.intent).setup().get()
    }

    /** What Android does when [screen] finishes: its result goes back to [from]. */
    private fun handBack(from: Activity, request: IntentForResult, screen: Activity) {
        // The screen must be finishing, meaning it set its result and called finish, before its
        // result is delivered as Android would.
        assertTrue(screen.isFinishing)
        shadowOf(from).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun save(product: ProductDetailsActivity) = product.findViewById<View>(R.id.saveButton).performClick()

    @Test
    fun productAddedFromTheGoodsTabIsCreated() {
        // As in the goods tab test of GoodsListActivityTest, the main screen needs the chat
        // service bound before it starts.
        app.bindChat()
        val main = app.start(MainActivity::class.java)
        main.findViewById<BottomBar>(R.id.bottomBar).getTabAtPosition(1).performClick()
        app.idleUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null }
        main.supportFragmentManager.fragments.first { it is GoodsListFragment }.requireView()
            .findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.create_good, 0)
        val product = app.next(main, ProductDetailsActivity::class.java)
        // -1 marks a new product; with a default of 0 here, that value can only have come from the
        // intent.
        assertEquals(-1L, product.intent.getLongExtra(ProductDetailsActivity.KEY_PRODUCT_ID, 0))
        // The preference rows exist only once their adapter is set.
        app.idleUntil { product.findViewById<RecyclerView>(R.id.recyclerViewProductPreferences).adapter != null }

        product.findViewById<EditText>(R.id.textProductName).setText("Pepper seeds")
        // The description, availability and placement the product requires, as their screens hand them back.
        val preferences = product.findViewById<RecyclerView>(R.id.recyclerViewProductPreferences)
        // Only positions 0, 2 and 3 are filled; each click must start exactly one request, whose
        // intent is used to deliver a ready result without running the child screen.
        mapOf(0 to Intent().putExtra(CKEditorActivity.KEY_DESCRIPTION_TEXT, "<p>Sweet pepper</p>"),
            2 to Intent().putExtra(PresenceActivity.PRESENCE_MODEL_KEY, PresenceModel().apply { presence = "avail" }),
            3 to Intent().putExtra(PlacementActivity.PLACEMENT_MODEL_KEY, PlacementModel().apply { category = CategoryModel().apply { id = 11; name = "Seeds" } })
        ).forEach { (position, result) ->
            row(preferences, position).performClick()
            shadowOf(product).receiveResult(shadowOf(product).nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        }
        save(product)

        // The new product's id is not known here, so it is found by name.
        assertTrue(app.idleUntil { app.snapshot("products").any { it["name"].asString == "Pepper seeds" } })
        val created = app.snapshot("products").first { it["name"].asString == "Pepper seeds" }
        // Gson's asString also reads a number, so the category id is compared as text.
        assertEquals(listOf("<p>Sweet pepper</p>", "11", "avail"),
            listOf(created["description"].asString, created["category"].asJsonObject["id"].asString, created["presence"].asString))
    }

    @Test
    fun copiedProductIsSavedAsANewOne() {
        val product = open(7002)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The copy action is tapped only after the second that sets up the toolbar has passed.
        product.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.copy_action, 0)
        val copy = app.next(product, ProductDetailsActivity::class.java)
        // The copy opens as a second product screen whose intent carries IS_COPY true.
        assertTrue(copy.intent.getBooleanExtra(ProductDetailsActivity.IS_COPY, false))
        app.idleUntil { copy.findViewById<EditText>(R.id.textProductName).text.isNotEmpty() }
        save(copy)

        // Two products named Cucumber seeds show the copy was created as a new product rather than
        // written over 7002.
        assertTrue(app.idleUntil { app.snapshot("products").count { it["name"].asString == "Cucumber seeds" } == 2 })
        val copied = app.snapshot("products").first { it["name"].asString == "Cucumber seeds" && it["id"].asLong != 7002L }
        // The copy keeps category 11, group 301 and the retail selling type of product 7002.
        assertEquals(listOf("11", "301", "retail"),
            listOf(copied["category"].asJsonObject["id"].asString, copied["group"].asJsonObject["id"].asString, copied["selling_type"].asString))
    }

    @Test
    fun descriptionEditedInTheEditorIsSaved() {
        val product = open(7002)
        row(product.findViewById(R.id.recyclerViewProductPreferences), 0).performClick()
        val (request, editor) = asked(product, CKEditorActivity::class.java)
        val page = editor.findViewById<WebView>(R.id.wv_main)
        // The editor page loads (the WebView here runs no page): the description is put into it.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertEquals("javascript:CKEDITOR.instances.product.setData('<p>Cucumber seeds</p>')", shadowOf(page).lastLoadedUrl)
        editor.findViewById<View>(R.id.saveButton).performClick()
        // A second passes after save, and then the page's answer is given through the bridge, as
        // the script would call it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // What the page's script hands back through the app's "Android" interface.
        val bridge = shadowOf(page).getJavascriptInterface("Android") as CKEditorActivity.MyJavaScriptInterface
        bridge.processHTML("<p>Cucumber seeds, <b>early</b></p>")
        handBack(product, request, editor)
        save(product)

        assertTrue(app.idleUntil { stored(7002)!!["description"].asString == "<p>Cucumber seeds, <b>early</b></p>" })
    }

    @Test
    fun availabilityAndStockAreSaved() {
        val product = open(7002)
        row(product.findViewById(R.id.recyclerViewProductPreferences), 2).performClick()
        val (request, presence) = asked(product, PresenceActivity::class.java)
        // Choosing rbOrder is stored as order, the days go to supply_period and the balance to
        // quantity_in_stock.
        presence.findViewById<RadioButton>(R.id.rbOrder).performClick()
        presence.findViewById<EditText>(R.id.daysText).setText("5")
        presence.findViewById<EditText>(R.id.balanceText).setText("12")
        presence.findViewById<View>(R.id.saveButton).performClick()
        handBack(product, request, presence)
        save(product)

        assertTrue(app.idleUntil { stored(7002)!!["presence"].asString == "order" })
        assertEquals(listOf("12", "5"), listOf("quantity_in_stock", "supply_period").map { stored(7002)!![it].asString })
    }

    @Test
    fun categoryAndGroupFoundBySearchAreSaved() {
        val product = open(7002)
        row(product.findViewById(R.id.recyclerViewProductPreferences), 3).performClick()
        val (placementRequest, placement) = asked(product, PlacementActivity::class.java)

        /** Opens [list] from the placement's [field], finds "tool" through its search and hands the first one found back. */
        fun pickFound(field: Int, list: Class<out Activity>, searchAction: Int, search: Class<out Activity>) {
            placement.findViewById<View>(field).performClick()
            val (listRequest, listScreen) = asked(placement, list)
            listScreen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(searchAction, 0)
            val (searchRequest, searchScreen) = asked(listScreen, search)
            searchScreen.findViewById<EditText>(R.id.editSearch).setText("tool")
            val found = searchScreen.findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(app.idleUntil { (found.adapter?.itemCount ?: 0) > 0 })
            row(found, 0).performClick()
            // Innermost first: the search screen finishes into the list, then the list into
            // placement, the order in which Android would deliver them.
            handBack(listScreen, searchRequest, searchScreen)
            handBack(placement, listRequest, listScreen)
        }
        // Category first and group second, each through its own search action and search screen.
        pickFound(R.id.categoryText, CategoryListActivity::class.java, R.id.search_categories, SearchCategoryActivity::class.java)
        pickFound(R.id.groupText, GroupListActivity::class.java, R.id.search_groups, SearchGroupActivity::class.java)

        placement.findViewById<View>(R.id.saveButton).performClick()
        handBack(product, placementRequest, placement)
        save(product)

        // The first match for tool is category 12 and group 302 Tools, which replace the 11 and
        // 301 the product had before.
        assertTrue(app.idleUntil { stored(7002)!!["category"].asJsonObject["id"].asLong == 12L })
        assertEquals(302L, stored(7002)!!["group"].asJsonObject["id"].asLong)
    }
}
