/*
 * Drives the region picker under Robolectric against the stub server's four regions. One test
 * signs in, waits for the full list, narrows it by typing into the search box, taps a row and
 * reads the chosen region back from the activity result. The other test checks that a recreated
 * screen fills its list again.
 */
package com.zenrotia.ui.orders

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionModel
import com.zenrotia.ui.orders.region.RegionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The delivery region picker, as the delivery form starts it, against the stub server's regions. */
@RunWith(RobolectricTestRunner::class)
class RegionActivityTest {
    @get:Rule val app = StartRule()

    @Test
    fun searchNarrowsTheRegionsAndTheTappedOneIsReturned() {
        app.signIn()
        val screen = app.start(RegionActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RegionActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.contactsRecyclerView)
        assertTrue(app.idleUntil { list.adapter!!.itemCount == 4 })

        screen.findViewById<EditText>(R.id.et_search_regions).setText("KY")
        assertEquals(2, list.adapter!!.itemCount)
        // Measuring and laying out the list in a 1080x2000 box gives the RecyclerView child views.
        // Without this, getChildAt(1) has no second row to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.getChildAt(1).findViewById<View>(R.id.regionParentView).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The region comes back as a parcelable extra under the key deliveryRegionModel. It must
        // be the second of the two rows left after searching KY.
        val region = shadowOf(screen).resultIntent.getParcelableExtra<DeliveryRegionModel>("deliveryRegionModel")!!
        assertEquals("kyiv_region", region.id)
    }

    @Test
    fun regionsLoadAgainWhenTheScreenIsRecreated() {
        app.signIn()
        // setup() followed by recreate() destroys the activity and builds it anew, as a
        // configuration change does. The new instance must then load and show the regions by
        // itself.
        val screen = Robolectric.buildActivity(RegionActivity::class.java).setup().recreate().get()
        val list = screen.findViewById<RecyclerView>(R.id.contactsRecyclerView)
        assertTrue(app.idleUntil { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 4 })
    }
}
