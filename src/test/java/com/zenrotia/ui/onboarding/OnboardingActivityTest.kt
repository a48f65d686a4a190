/*
 * Starts the post-registration onboarding screen directly and walks its pager with the next
 * button. It checks that the third page changes the button's label and that one more tap finishes
 * the screen. Koin is stopped after each test because startKoin fails while a Koin context is
 * still running, so the next test's application could not start it.
 */
package com.zenrotia.ui.onboarding

import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.zenrotia.R
import com.zenrotia.ui.onboarding.afterregister.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Onboarding after registration: three pages, then the screen closes. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun nextWalksThePagesAndTheLastOneCloses() {
        val intent = OnboardingActivity.newIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val next = activity.findViewById<Button>(R.id.btn_next_step)

        next.performClick()
        next.performClick()
        // Two taps move the zero-based pager from page 0 to page 2, the last page.
        assertEquals(2, pager.currentItem)
        assertEquals(activity.getString(R.string.begin_work_label), next.text.toString())

        // A tap on the last page finishes the activity instead of paging.
        next.performClick()
        assertTrue(activity.isFinishing)
    }
}
