/*
 * Drives the app through StartRule the way a user would. Each screen is opened from the intent the
 * previous one started, the intro is tapped on three times, credentials are typed into the sign-in
 * form, and then every bottom-bar tab of the main screen is tapped. Touches are dispatched through
 * the window's root view, so whatever view lies on top gets them, just as on a device.
 * checkControls records problems in faults rather than failing at once, and the single assertion
 * at the end lists every fault from every screen.
 */
package com.zenrotia

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.roughike.bottombar.BottomBar
import com.zenrotia.ui.goods.GoodsListFragment
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.messages.ChatSectionFragment
import com.zenrotia.ui.orders.list.OrderListFragment
import com.zenrotia.ui.payments.PaymentsFragment
import com.zenrotia.ui.store.view.StoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A user's first way in on a phone of 360 x 740 dp, by touch only: the launcher, the intro, sign-in
 * and each tab of the main screen. On each screen every control that shows has a size, lies on the
 * screen (or in a list or scroller that brings it there) and gets the touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class FromTheStartTest {
    @get:Rule
    val rule = StartRule()

    private fun open(intent: Intent): Activity {
        // MainActivity binds the chat service as it starts, so the service's binder must be in
        // place before the screen is built.
        if (intent.component!!.className == MainActivity::class.java.name) rule.bindChat()
        return rule.start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /**
     * Shared by every checkControls call in the test and read once, at the end.
     */
    private val faults = mutableListOf<String>()

    @Test
    fun signInAndEachTabAreUsableByTouch() {
        val app = RuntimeEnvironment.getApplication()
        val launch = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var screen = open(rule.nextScreen(launch)!!)
        // The controls are checked on each intro page before its "next" is tapped.
        repeat(3) { checkControls(screen); tap(screen.findViewById(R.id.tv_next)) }

        screen = open(rule.nextScreen(screen)!!)
        checkControls(screen)
        type(screen.findViewById(R.id.teUsername), "merchant@shop.example")
        type(screen.findViewById(R.id.etPassword), "secret123")
        tap(screen.findViewById(R.id.btnSubmit))

        val main = open(rule.nextScreen(screen)!!) as FragmentActivity
        val bar = main.findViewById<BottomBar>(R.id.bottomBar)
        // Each pair is a tab index and the fragment class the section container must hold once
        // that tab is tapped.
        listOf(
            1 to GoodsListFragment::class.java, 2 to ChatSectionFragment::class.java, 3 to PaymentsFragment::class.java,
            4 to StoreFragment::class.java, 0 to OrderListFragment::class.java
        ).forEach { (tab, section) ->
            tap(bar.getTabAtPosition(tab))
            assertEquals(section, main.supportFragmentManager.findFragmentById(R.id.section_container_layout)?.javaClass)
            // Waits until no progress bar with an id shows. The wait ends after 30 s without
            // failing, and the checks run either way.
            rule.idleUntil { loaded(main) }
            checkControls(main)
        }
        // Compared against an empty string, a failure prints every collected fault, one per line.
        assertEquals("", faults.joinToString("\n"))
    }

    /** The section's lists have had their answer (no progress shows). */
    private fun loaded(screen: Activity) = shown(screen.window.decorView).none { it is android.widget.ProgressBar && it.id != View.NO_ID }

    private fun type(field: EditText, text: String) {
        tap(field)
        // The assertion message names the field that did not take focus.
        assertTrue("${name(field)} takes the focus at a touch", field.hasFocus())
        field.setText(text)
    }

    /** A finger's tap at the centre of [view], through its window. */
    private fun tap(view: View) {
        // Window coordinates suit the root view, which receives the events.
        val place = place(view)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up share a single timestamp, which makes a tap rather than a long press.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, place.exactCenterX(), place.exactCenterY(), 0))
        }
        // A condition that is already true runs the main looper once, so the tap's effects settle.
        rule.idleUntil { true }
    }

    /**
     * Collects views in depth-first order. A hidden view drops its whole subtree.
     */
    private fun shown(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { shown(view.getChildAt(it)) } else emptyList()

    /**
     * Class name, resource entry name (left blank without an id) and any text, which together
     * identify a control in fault messages.
     */
    private fun name(view: View) =
        "${view.javaClass.simpleName} ${if (view.id == View.NO_ID) "" else view.resources.getResourceEntryName(view.id)} ${(view as? android.widget.TextView)?.text ?: ""}"

    private fun checkControls(screen: Activity) {
        val root = screen.window.decorView
        val window = Rect(0, 0, root.width, root.height)
        fun fault(text: String) { faults += "${screen.javaClass.simpleName} ${screen.section()}: $text" }
        // Only clickable views and text fields count as controls.
        for (view in shown(root).filter { it.isClickable || it is EditText }) {
            if (view.width == 0 || view.height == 0) { fault("${name(view)} has no size"); continue }
            val place = place(view)
            // A control inside a list or scroller can be scrolled into view, so only the others
            // must lie within the window.
            if (!inScroller(view) && !window.contains(place)) fault("${name(view)} at $place is off the screen")
            val seen = Rect()
            // The touch check runs only when the control's visible part holds its centre, so
            // controls that are clipped there are skipped.
            if (view.getGlobalVisibleRect(seen) && seen.contains(place.centerX(), place.centerY())) {
                val reached = touched(root, place.centerX(), place.centerY())
                // A hit on a view nested inside the control counts as reaching it, for example a
                // clickable child within a clickable row.
                if (reached == null || !within(reached, view)) fault("${name(view)} does not get the touch at its centre: ${reached?.let { name(it) }} does")
            }
        }
    }

    /** Where [view] lies in its window. */
    private fun place(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun Activity.section() =
        (this as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.section_container_layout)?.javaClass?.simpleName ?: ""

    /**
     * Any ancestor that is a list, or that can scroll in any direction, counts as a scroller.
     */
    private fun inScroller(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }
        .any { it is RecyclerView || it is AbsListView || it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) }

    private fun within(view: View, ancestor: View) = generateSequence(view) { it.parent as? View }.any { it === ancestor }

    /** The view a touch at (x, y) goes to: the topmost clickable one under it, as ViewGroup dispatches it. */
    private fun touched(view: View, x: Int, y: Int): View? {
        if (!view.isShown || !place(view).contains(x, y)) return null
        // Children are tried from last to first, topmost drawn first, and the first hit wins. A
        // clickable child therefore takes the touch before its clickable parent.
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) touched(view.getChildAt(i), x, y)?.let { return it }
        // A view outside every clickable child gets the touch only if it is clickable itself,
        // which is why a plain label returns null.
        return view.takeIf { it.isClickable || it.isLongClickable }
    }
}
