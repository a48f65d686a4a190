/*
 * Opens NewWriteToUsActivity under Robolectric with the write-to-us Koin module and a fixed stat
 * URL. The tests pick a subject and a topic from the popup menus the screen shows, type a message
 * and press Send. A sent report is checked by the activity finishing and by the JSON text the stub
 * server stored under "reports". Other tests cover a rotation before the form is filled, and the
 * rule that a subject with topics keeps Send disabled until a topic is picked.
 */
package ua.midanor.b2b.feature_write_to_us

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider
import ua.midanor.b2b.feature_write_to_us_kmm.di.featureWriteToUsKmm
import ua.midanor.b2b.idleUntil
import ua.midanor.b2b.startKmmKoin

/** The "write to us" form: subject and topic from the stub server's tree, a message, Send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewWriteToUsActivityTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
        // Koin must be started before any activity is built. StatUrlProvider is supplied here by a
        // module of the test's own.
        startKmmKoin(StubCalls.signIn(), featureWriteToUsKmm, module {
            factory<StatUrlProvider> { object : StatUrlProvider { override fun getStatUrl() = "https://app.example/stat" } }
        })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The last popup menu pick acted on; kept so that the next pick waits for a new menu instead
     * of reusing this one.
     */
    private var shown: PopupMenu? = null

    /** Picks an item of the next popup menu the screen shows. */
    private fun pick(title: String) {
        // The check is by identity because ShadowPopupMenu keeps returning the latest menu.
        // Without it, the topic pick would act on the subject menu again.
        idleUntil { ShadowPopupMenu.getLatestPopupMenu().let { it != null && it !== shown } }
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shown = popup
        // first throws NoSuchElementException when no item has the title.
        val item = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == title }
        // Calls the menu's click listener directly, as a tap on the item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    private fun openForm(): NewWriteToUsActivity {
        val intent = NewWriteToUsActivity.newIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(NewWriteToUsActivity::class.java, intent).setup().get()
        // The form is used only once rlContent turns visible.
        idleUntil { activity.findViewById<View>(R.id.rlContent).visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun reportWithSubjectAndTopicIsSentAndTheScreenCloses() {
        val activity = openForm()
        val subject = activity.findViewById<EditText>(R.id.etSubject)

        subject.performClick()
        pick("Orders")
        // Waits until the chosen subject shows in its field before the topic field is tapped.
        idleUntil { subject.text.toString() == "Orders" }
        activity.findViewById<View>(R.id.etSubjectDetails).performClick()
        pick("Order statuses")
        activity.findViewById<EditText>(R.id.etText).setText("Where is order 5001?")
        val send = activity.findViewById<View>(R.id.btnSend)
        // Send becomes enabled only after the inputs change, so the click waits for it.
        idleUntil { send.isEnabled }
        send.performClick()

        idleUntil { activity.isFinishing }
        val reports = StubServer.snapshot("reports")
        // Reports are matched as raw JSON text, so key order and spacing in the snapshot matter.
        // For example, Orders with the topic Order statuses is stored as report_type orders and
        // report_subtype orders_status.
        assertTrue(reports, reports.contains("\"message_text\":\"Where is order 5001?\""))
        assertTrue(reports, reports.contains("\"report_subtype\":\"orders_status\""))
        assertTrue(reports, reports.contains("\"report_type\":\"orders\""))
    }

    @Test
    fun afterARotationTheFormStillSends() {
        val intent = NewWriteToUsActivity.newIntent(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(NewWriteToUsActivity::class.java, intent).setup()
        idleUntil { screen.get().findViewById<View>(R.id.rlContent).visibility == View.VISIBLE }
        // recreate rebuilds the activity as a configuration change does. The form is filled only
        // on the new instance, so it has to work without anything the first instance held.
        val activity = screen.recreate().get()

        activity.findViewById<View>(R.id.etSubject).performClick()
        // "The app" has no topics, so only the text is still needed before Send.
        pick("The app")
        activity.findViewById<EditText>(R.id.etText).setText("The app crashes")
        val send = activity.findViewById<View>(R.id.btnSend)
        idleUntil { send.isEnabled }
        send.performClick()

        idleUntil { activity.isFinishing }
        assertTrue(StubServer.snapshot("reports").contains("\"message_text\":\"The app crashes\""))
    }

    @Test
    fun subjectWithTopicsNeedsATopicBeforeSending() {
        val activity = openForm()
        val send = activity.findViewById<View>(R.id.btnSend)

        activity.findViewById<View>(R.id.etSubject).performClick()
        pick("Orders")
        activity.findViewById<EditText>(R.id.etText).setText("Hello")
        // Waiting for the topic field to show lets the screen settle, so the disabled check is not
        // read too early.
        idleUntil { activity.findViewById<View>(R.id.tilSubjectDetails).visibility == View.VISIBLE }
        assertFalse(send.isEnabled)

        activity.findViewById<View>(R.id.etSubject).performClick()
        pick("The app")
        // Switching to a subject without topics enables Send with the same text and hides the
        // topic field again.
        idleUntil { send.isEnabled }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tilSubjectDetails).visibility)
    }
}
