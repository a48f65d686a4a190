/*
 * Robolectric tests for the opinions screens: the company and product lists with their filter
 * tabs, a custom filter, paging, and the details screens with their answer, publish, hide,
 * dispute, resolve and complaint actions. Each test starts signed in, opens screens through the
 * rule, and checks the server's copy of an opinion through app.snapshot. Screens started for a
 * result are launched by hand from the recorded intent and handed their results with
 * receiveResult, and tests drive the list's lifecycle through an ActivityController to control
 * when the result arrives. Popup menus are found among all the process's windows, because they
 * live outside the activity's view tree.
 */
package com.zenrotia.ui.opinions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.CompanyFilterSetModel
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.data.model.network.opinions.ProductFilterSetModel
import com.zenrotia.data.model.network.opinions.ProductOpinionModel
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.opinions.company.CompanyOpinionsAdapter
import com.zenrotia.ui.opinions.company.customfilter.CompanyCustomFilterActivity
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoActivity
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionActivity
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionActivity
import com.zenrotia.ui.opinions.product.complain.ProductComplainOpinionActivity
import com.zenrotia.ui.opinions.product.details.ProductOpinionInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import ua.midanor.imagemanager.ImageManagerActivity
import java.io.File

/** The opinions screens as the store tab opens them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class OpinionsTest {
    @get:Rule val app = StartRule()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this before each test, so every test starts signed in.
     */
    @Before
    fun signIn() = app.signIn()

    /**
     * A wait that never succeeds fails the test here rather than later.
     */
    private fun idleUntil(done: () -> Boolean) = assertTrue(app.idleUntil(done))

    private fun <T : Activity> start(screen: Class<T>, intent: Intent? = null) = app.start(screen, intent)

    /** A list laid out on a phone-sized screen, so its rows have views. */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply { measure(0, 0); layout(0, 0, 1080, 1920) }


    /**
     * Each call reads a new snapshot; first throws when the id is unknown.
     */
    private fun companyOpinion(id: Long) = app.snapshot("company_opinions").first { it["id"].asLong == id }

    private fun productOpinion(id: Long) = app.snapshot("product_opinions").first { it["id"].asLong == id }

    /**
     * The list is laid out every time it is fetched, so its rows always have holders when read.
     */
    private fun list(activity: Activity): RecyclerView = laidOut(activity.findViewById(R.id.opinionsRecyclerView))

    private fun tabs(activity: Activity) = activity.findViewById<TabLayout>(R.id.tabLayout)

    /** Opens the custom filter from its tab, asks for two stars and saves: the request and the filter screen. */
    private fun confirmTwoStarsOnTheCustomFilter(activity: Activity): Pair<Intent, Activity> {
        // Tabs are added after the list loads, so the wait covers both.
        idleUntil { list(activity).adapter!!.itemCount == 3 && tabs(activity).tabCount > 0 }
        (0 until tabs(activity).tabCount).map { tabs(activity).getTabAt(it)!! }.first { (it.tag as CompanyFilterSetModel).id == "-1" }.select()
        // Selecting the custom filter tab opens the filter screen for result, and Robolectric only
        // records it.
        val request = shadowOf(activity).nextStartedActivityForResult
        val filter = start(CompanyCustomFilterActivity::class.java, request.intent)
        // The filter screen shows one card of choices, which holds the star options.
        idleUntil { filter.findViewById<LinearLayout>(R.id.llCards).childCount == 1 }
        val stars = filter.findViewById<LinearLayout>(R.id.llCards).getChildAt(0).findViewById<RadioGroup>(R.id.rgChoice)
        (0 until stars.childCount).map { stars.getChildAt(it) as RadioButton }.first { it.text.trim() == "2" }.performClick()
        // Saving finishes the filter screen with its result; the caller delivers that result to
        // the list itself, which is why the request intent is returned.
        filter.findViewById<View>(R.id.saveButton).performClick()
        return request.intent to filter
    }

    /** Picks an item of the menu that the "other" button pops up. */
    private fun choose(activity: Activity, title: Int) {
        activity.findViewById<View>(R.id.ivOther).performClick()
        // The popup only shows once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        // WindowManagerGlobal's getWindowViews is hidden, so it is called by reflection; it
        // returns the root view of every window in the process.
        val windows = ReflectionHelpers.callInstanceMethod<List<View>>(WindowManagerGlobal.getInstance(), "getWindowViews")
        // The last window that contains a ListView is taken as the popup just opened; last()
        // throws if there is none.
        val menu = windows.mapNotNull { it as? ViewGroup }.mapNotNull { findList(it) }.last()
        // Without a layout pass the popup list has no child views to click.
        menu.measure(0, 0); menu.layout(0, 0, 1080, 1920)
        // Menu titles are matched in capitalised form, so a resource reading "hide" matches a
        // title "Hide".
        val label = activity.getString(title).replaceFirstChar { it.uppercase() }
        // first throws if no item has that title, so a missing action fails here.
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title.toString() == label }
        menu.performItemClick(menu.adapter.getView(position, null, menu), position, 0)
    }

    /**
     * Depth-first search for the first ListView; views that are not groups end the branch with
     * null.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /** The details of one company opinion, opened from its row in the list. */
    private fun companyDetails(id: Long): CompanyOpinionInfoActivity {
        val opinions = start(OpinionsActivity::class.java)
        // The company list starts with three opinions.
        idleUntil { list(opinions).adapter!!.itemCount == 3 }
        // The rows are tapped one by one and each started intent is kept; the one whose opinion
        // model has the requested id is used, and first throws if none has it.
        val intent = (0 until 3).map { position ->
            laidOut(list(opinions)).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.llMainView).performClick()
            shadowOf(opinions).nextStartedActivity
        }.first { it.getParcelableExtra<CompanyOpinionModel>(CompanyOpinionInfoActivity.COMPANY_OPINION_MODEL_KEY)!!.id == id }
        val details = start(CompanyOpinionInfoActivity::class.java, intent)
        // The details are ready once the progress bar is no longer visible.
        idleUntil { details.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        return details
    }

    @Test
    fun theScreenOffersCompanyAndProductOpinions() {
        val activity = start(OpinionsActivity::class.java)
        idleUntil { list(activity).adapter!!.itemCount == 3 && tabs(activity).tabCount > 0 }
        // Each tab counts its own set: all three, the 4-5 stars, the 1-3 stars.
        assertEquals(listOf("3", "2", "1"), (0..2).map { tabs(activity).getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_count).text.toString() })

        // The header opens the choice between opinion kinds.
        activity.findViewById<View>(R.id.spinner_header_main).performClick()
        val kinds = activity.findViewById<LinearLayout>(R.id.lv_statuses)
        // There are exactly two kinds, and the second is used here for product opinions.
        assertEquals(2, kinds.childCount)
        kinds.getChildAt(1).performClick()
        // The product list has two opinions and its own three tabs.
        idleUntil { list(activity).adapter!!.itemCount == 2 && tabs(activity).tabCount == 3 }

        // The "negative" tab asks for its set by filter_type: only the 3-star opinion is left.
        tabs(activity).getTabAt(2)!!.select()
        // Only one opinion is in the negative set.
        idleUntil { list(activity).adapter!!.itemCount == 1 }
    }

    @Test
    fun aCustomFilterNarrowsTheCompanyList() {
        // An ActivityController is used so the test decides exactly when each lifecycle step
        // happens.
        val controller = Robolectric.buildActivity(OpinionsActivity::class.java, Intent(context, OpinionsActivity::class.java)).setup()
        val activity = controller.get()
        val (request, filter) = confirmTwoStarsOnTheCustomFilter(activity)
        // Saving closed the filter screen.
        assertTrue(filter.isFinishing)

        // The list is stopped, as it would be while the filter screen covers it.
        controller.pause().stop()
        // The result arrives while the list is stopped.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        controller.restart().start().resume()
        // Once resumed, the list shows only the one opinion that matches the two-star filter.
        idleUntil { list(activity).adapter!!.itemCount == 1 }
    }

    @Test
    fun aCustomFilterConfirmedAfterTheListRestartedNarrowsIt() {
        val controller = Robolectric.buildActivity(OpinionsActivity::class.java, Intent(context, OpinionsActivity::class.java)).setup()
        val activity = controller.get()
        val (request, filter) = confirmTwoStarsOnTheCustomFilter(activity)

        // As Android returns: the list starts again (and reloads with the filters it had), then
        // gets the result just before it resumes.
        controller.pause().stop().restart().start()
        // The restart reload finishes first, with all three rows back.
        idleUntil { list(activity).adapter!!.itemCount == 3 }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        controller.resume()
        // The filter that arrives after the reload still narrows the list to one row.
        idleUntil { list(activity).adapter!!.itemCount == 1 }
    }

    @Test
    fun aNextPageThatFailsTakesItsLoaderRowOffTheList() {
        // 23 opinions: a page holds 20.
        StubServer.addCompanyOpinions(1001, 20)
        val activity = start(OpinionsActivity::class.java)
        val rows = list(activity)
        // The first page shows 20 of the 23.
        idleUntil { rows.adapter!!.itemCount == 20 }
        // The server turns the next page away (429).
        StubServer.throttle(AppStatus.getInstance().token)
        // A phone's screen scrolled to the end asks for the next page; the list lays out again while it loads.
        rows.layout(0, 0, 1080, 400)
        // The large offset scrolls to the end of the list.
        rows.scrollBy(0, 1_000_000)
        // While the request is pending, position 20 holds the bottom loader row.
        assertTrue(laidOut(rows).findViewHolderForAdapterPosition(20) is CompanyOpinionsAdapter.BottomLoaderViewHolder)
        // After the refusal the count falls back to 20, so the loader row was removed rather than
        // left in place.
        idleUntil { rows.adapter!!.itemCount == 20 }
        // No holder remains after the last real row.
        assertNull(rows.findViewHolderForAdapterPosition(20))
    }

    @Test
    fun aCompanyOpinionTakesAnAnswerOfTwentyCharactersIsPublishedAndHiddenFromTheSite() {
        val details = companyDetails(9003)
        val answer = details.findViewById<EditText>(R.id.etMessage)
        // Nine characters, too short for an answer.
        answer.setText("Thank you")
        details.findViewById<View>(R.id.sendButton).performClick()
        assertEquals(context.getString(R.string.count_of_symb_20_2200_label), answer.error?.toString())
        // Twenty-one characters, which passes.
        answer.setText("Thank you, come again")
        details.findViewById<View>(R.id.sendButton).performClick()
        // With the safe calls, an opinion that has no "comments" yet reads as null and the wait
        // keeps polling instead of throwing.
        idleUntil { companyOpinion(9003)["comments"]?.asJsonArray?.size() == 1 }
        assertEquals("Thank you, come again", companyOpinion(9003)["comments"].asJsonArray[0].asJsonObject["message"].asString)

        choose(details, R.string.publish_label)
        // Publishing changes the server's status to 1.
        idleUntil { companyOpinion(9003)["status"].asInt == 1 }

        choose(details, R.string.hide_on_site_label)
        // Hiding asks for confirmation in a MaterialDialog, which is the latest dialog shown.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as MaterialDialog
        // The positive button confirms the hide.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        idleUntil { companyOpinion(9003)["hidden_by_owner"].asBoolean }
    }

    @Test
    fun aDisputeNeedsItsFileAndSendsIt() {
        val details = companyDetails(9001)
        choose(details, R.string.dispute_label)
        val dispute = app.next(details, DisputeOpinionActivity::class.java)
        val reasons = dispute.findViewById<RadioGroup>(R.id.rg_reasons)
        // The reasons load after the screen opens, and there are four of them.
        idleUntil { reasons.childCount == 4 }
        (0 until reasons.childCount).map { reasons.getChildAt(it) as RadioButton }
            .first { it.text.startsWith("There was no deal") }.performClick()

        // Reason 17 can't go without a document.
        dispute.findViewById<View>(R.id.saveButton).performClick()
        // Saving without a file only shows a toast asking for one.
        assertEquals(dispute.getString(R.string.upload_file_label), ShadowToast.getTextOfLatestToast())

        // The permissions are granted first, so the attach tap opens the image picker, as the next
        // lines expect.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        dispute.findViewById<View>(R.id.fileAttachLl).performClick()
        val pick = shadowOf(dispute).nextStartedActivityForResult
        // The picker started is ImageManagerActivity.
        assertEquals(ImageManagerActivity::class.java.name, pick.intent.component!!.className)
        // A 2048-byte file whose bytes count up and wrap through toByte, so index 300 holds 44.
        val scan = File(context.cacheDir, "contract.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // The picker's result passes the file under "path".
        shadowOf(dispute).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("path", scan.path))
        // The attached-file view appears once the file has been taken.
        idleUntil { dispute.findViewById<View>(R.id.fileAttachedLl).visibility == View.VISIBLE }

        dispute.findViewById<EditText>(R.id.noteEditText).setText("We never sold to this buyer")
        dispute.findViewById<View>(R.id.saveButton).performClick()
        // Once the dispute is sent, the opinion is marked blocked.
        idleUntil { companyOpinion(9001)["already_blocked"].asBoolean }
        val request = companyOpinion(9001)["company_opinion_block_request_data"].asJsonObject
        // The server stores reason 17 and one uploaded file.
        assertEquals(17, request["reason"].asJsonObject["id"].asInt)
        assertEquals(1, request["files_ids"].asJsonArray.size())
    }

    @Test
    fun anIssueIsMarkedAsBeingResolved() {
        val details = companyDetails(9002)
        // This link opens the screen for marking the issue as being resolved.
        details.findViewById<View>(R.id.tvResolveIssue).performClick()
        val resolve = app.next(details, ResolveOpinionActivity::class.java)
        val states = resolve.findViewById<RadioGroup>(R.id.rg_reasons)
        // Three choices load.
        idleUntil { states.childCount == 3 }
        (states.getChildAt(1) as RadioButton).performClick()
        resolve.findViewById<EditText>(R.id.noteEditText).setText("Sent the money back")
        resolve.findViewById<View>(R.id.saveButton).performClick()

        idleUntil { companyOpinion(9002)["is_opinion_issue_resolving"].asBoolean }
        // The new issue is the last one in the opinion's list.
        val issue = companyOpinion(9002)["opinion_issues"].asJsonArray.last().asJsonObject
        assertEquals("Money returned", issue["solution"].asString)
        assertEquals("Sent the money back", issue["message"].asString)
    }

    @Test
    fun aProductOpinionTakesAnAnswerAndAComplaint() {
        val activity = start(OpinionsActivity::class.java)
        // The tabs only appear after the screen's first load.
        idleUntil { tabs(activity).tabCount > 0 }
        activity.findViewById<View>(R.id.spinner_header_main).performClick()
        // The second kind switches the screen to product opinions.
        activity.findViewById<LinearLayout>(R.id.lv_statuses).getChildAt(1).performClick()
        val rows = list(activity)
        idleUntil { rows.adapter!!.itemCount == 2 }
        // The second product opinion is opened.
        laidOut(rows).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.llMainView).performClick()
        val details = app.next(activity, ProductOpinionInfoActivity::class.java)
        // The id comes from the intent, so the test does not assume which product opinion was in
        // that row.
        val id = details.intent.getParcelableExtra<ProductOpinionModel>(ProductOpinionInfoActivity.PRODUCT_OPINION_MODEL_KEY)!!.id

        details.findViewById<EditText>(R.id.etMessage).setText("We will send a replacement")
        details.findViewById<View>(R.id.sendButton).performClick()
        // The answer appears as the opinion's only comment.
        idleUntil { productOpinion(id)["comments"].asJsonArray.size() == 1 }

        // The complaint comes from the same popup menu.
        choose(details, R.string.complain_label)
        val complain = app.next(details, ProductComplainOpinionActivity::class.java)
        complain.findViewById<EditText>(R.id.noteEditText).setText("The buyer never ordered this product")
        complain.findViewById<View>(R.id.saveButton).performClick()
        // Sending the complaint marks the opinion blocked and stores its text.
        idleUntil { productOpinion(id)["already_blocked"].asBoolean }
        assertEquals("The buyer never ordered this product", productOpinion(id)["complaint_text"].asString)
    }
}
