/*
 * Hosts PrimePackageFragment in a bare AppCompatActivity under Robolectric, with the prime package
 * Koin module started on a given token. One test checks that the landing shows the package title
 * from the stub server and that Buy passes the package's id to the buy listener. The other checks
 * that a rejected token ends in a toast with the server's reason. Koin is stopped after each test,
 * so the next one can start it again with its own token.
 */
package ua.midanor.b2b.feature_prime_package

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import ua.midanor.b2b.StubCalls
import ua.midanor.b2b.feature_prime_package_kmm.di.primePackageModule
import ua.midanor.b2b.idleUntil
import ua.midanor.b2b.startKmmKoin

/** The prime package landing as PayActivity hosts it: loaded from the stub server, Buy hands on the id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrimePackageFragmentTest {

    @Before
    fun setUp() {
        StubServer.start()
        StubServer.reset()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The ids the listener has received, in order; the Buy test expects exactly one.
     */
    private val bought = mutableListOf<Int>()

    private fun showLanding(token: String): PrimePackageFragment {
        startKmmKoin(token, primePackageModule)
        val fragment = PrimePackageFragment.newInstance(object : IBuyListener {
            override fun buiPrimePackage(id: Int) {
                bought += id
            }
        })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup creates it, so it is already in force when
        // the fragment's views inflate.
        host.get().setTheme(com.zenrotia.R.style.AppTheme)
        // commitNow adds the fragment synchronously, so its view exists when this helper returns.
        host.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun landingShowsTheUnlimitedPackageAndBuyHandsOnItsId() {
        val fragment = showLanding(StubCalls.signIn())

        val title = fragment.requireView().findViewById<TextView>(R.id.tvTitle)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Unlimited", title.text.toString())

        fragment.requireView().findViewById<View>(R.id.btnBuy).performClick()
        idleUntil { bought.isNotEmpty() }
        assertEquals(listOf(33), bought)
    }

    @Test
    fun failedLoadShowsTheServerReason() {
        // With the token "expired" the load fails, which the toast below shows.
        showLanding("expired")

        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("unauthorized", ShadowToast.getTextOfLatestToast())
    }
}
