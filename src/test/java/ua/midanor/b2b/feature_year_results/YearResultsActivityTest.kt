/*
 * Starts YearResultsActivity with the year results Koin module on a given token and reads the
 * banners its ViewPager2 adapter receives from the stub server. A signed-in load must start with
 * the first banner, end with the thank-you banner, include a most popular category banner and
 * carry a single review banner at 66 percent, with the content shown. An expired token must toast
 * the error and leave the content hidden.
 */
package ua.midanor.b2b.feature_year_results

import android.app.Application
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.core.adapter.BaseRVAdapter
import ua.midanor.b2b.feature_year_results_kmm.di.featureYearResultsModule
import ua.midanor.b2b.feature_year_results_kmm.view.Banner
import ua.midanor.b2b.idleUntil
import ua.midanor.b2b.startKmmKoin

/** The year results screen: banners from both statistics calls of the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YearResultsActivityTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun open(token: String): YearResultsActivity {
        startKmmKoin(token, featureYearResultsModule)
        val intent = YearResultsActivity.newIntent(RuntimeEnvironment.getApplication())
        // Not made visible: the banner pages inflate through androidx.databinding's mapper, which
        // stays out of the build until every module's bindings are in (build/left-out.txt).
        return Robolectric.buildActivity(YearResultsActivity::class.java, intent).create().start().resume().get()
    }

    @Test
    fun bannersShowTheCompanysYear() {
        val activity = open(StubCalls.signIn())
        // The cast is unchecked in its type arguments; only itemCount and items are read.
        val adapter = activity.findViewById<ViewPager2>(R.id.viewPager).adapter as BaseRVAdapter<*, *>
        // The items arrive asynchronously, so the count is waited on before anything is read.
        idleUntil { adapter.itemCount > 0 }

        val banners = adapter.items
        assertTrue(banners.first() is Banner.FirstBanner)
        assertTrue(banners.last() is Banner.ThankYouBanner)
        assertTrue(banners.any { it is Banner.MostPopularCategoryBanner })
        assertEquals(listOf(66), banners.filterIsInstance<Banner.ReviewBanner>().map { it.percent })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clContent).visibility)
    }

    @Test
    fun failedLoadShowsTheErrorAndNoContent() {
        val activity = open("expired")

        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast())
        // Visibility is read after the toast has appeared, so the error path has already run.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.clContent).visibility)
    }
}
