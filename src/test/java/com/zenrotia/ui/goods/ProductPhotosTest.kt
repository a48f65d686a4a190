/*
 * Drives the product details screen for product 7002 through Android's photo flow under
 * Robolectric. It picks photos in the picker, then crops them or reviews them full screen, and
 * routes each screen's result back through the product's shadow. It then checks the stub server's
 * images and products snapshots. open waits until the product has loaded, pick returns whatever
 * the product starts after the picker answers, uploaded polls until server and adapter agree, and
 * savedImages taps save and reads back the saved ids. Each row lookup forces a fixed layout first,
 * because a RecyclerView has no view holders for positions it has not laid out.
 */
package com.zenrotia.ui.goods

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.StartRule
import com.zenrotia.imagecrop.ui.BasicActivity
import com.zenrotia.imagepicker.FakeMediaStore
import com.zenrotia.imagepicker.ui.PickerActivity
import com.zenrotia.ui.goods.pictures.PictureViewAdapter
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import com.zenrotia.ui.imagegallery.ImageGalleryActivity
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

/** The product's photos: picked, cropped or reviewed full screen, uploaded, reordered, removed and saved. */
@RunWith(RobolectricTestRunner::class)
class ProductPhotosTest {

    @get:Rule
    val app = StartRule()

    /**
     * Granting both permissions up front means any permission check on the photo path finds them
     * already granted, so no request interrupts the flow.
     */
    @Before
    fun setUp() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun open(): ProductDetailsActivity {
        // Product 7002 is also the one savedImages later finds in the server's products snapshot.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java)
            .putExtra(ProductDetailsActivity.KEY_PRODUCT_ID, 7002L).putExtra(ProductDetailsActivity.IS_COPY, false)
        val product = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        // The name field stays empty until the product has loaded, so a non-empty name marks the
        // screen as ready for the photo steps.
        app.idleUntil { product.findViewById<EditText>(R.id.textProductName).text.isNotEmpty() }
        return product
    }

    private fun laidOut(list: RecyclerView): RecyclerView {
        // An exact 1080×400 size gives the list a real viewport. Without it,
        // findViewHolderForAdapterPosition returns null and the `!!` in row throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        return list
    }

    /**
     * The list is laid out again on every call, so rows moved or added since the last call get
     * holders. A position that does not fit into the 1080×400 window still yields null and throws.
     */
    private fun row(list: RecyclerView, position: Int) = laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps "add photo", ticks the first [count] photos in the picker and hands them back to the product. */
    private fun pick(product: ProductDetailsActivity, pictures: RecyclerView, count: Int): Intent {
        // Adapter position 0 is the tap area that asks for more photos; the first test taps it
        // again to reach the package dialog.
        row(pictures, 0).findViewById<View>(R.id.areaForClick).performClick()
        // The recorded request is used twice: its intent builds the picker, and it routes the
        // picker's result back to the product.
        val asked = shadowOf(product).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PickerActivity::class.java, asked.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Ticking starts at position 1, not 0. With count 3, positions 1, 2 and 3 are ticked.
        for (position in 1..count) row(picker.findViewById(R.id.recyclerview), position).findViewById<View>(R.id.media_thumbnail).performClick()
        picker.findViewById<View>(R.id.button_apply).performClick()
        // After the picker's result is delivered, the product opens its next screen. The tests
        // show that one photo leads to the cropper and three lead to the gallery.
        shadowOf(product).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        return shadowOf(product).nextStartedActivityForResult.intent
    }

    /** Waits until the server holds [count] images and the screen has every photo's answer. */
    private fun uploaded(pictures: RecyclerView, count: Int) = app.idleUntil {
        // orEmpty treats an adapter whose items are not yet set as holding zero photos.
        val items = (pictures.adapter as PictureViewAdapter).items.orEmpty()
        // All three conditions are needed. The server can hold the images before the adapter's
        // items have received their uniqueId from the upload answers.
        app.snapshot("images").size == count && items.size == count && items.all { it.uniqueId != null }
    }

    private fun savedImages(product: ProductDetailsActivity, count: Int): List<Long> {
        product.findViewById<View>(R.id.saveButton).performClick()
        // The lambda reads the snapshot afresh on each call, so idleUntil sees the server's latest
        // state. The ids keep the saved order, which the second test compares.
        val saved = { app.snapshot("products").first { it["id"].asLong == 7002L }["images"].asJsonArray.map { it.asJsonObject["id"].asLong } }
        assertTrue(app.idleUntil { saved().size == count })
        return saved()
    }

    @Test
    fun onePickedPhotoIsCroppedUploadedAndSavedAndTheUnpaidPackageStopsASecond() {
        app.signIn()
        FakeMediaStore.install(1)
        val product = open()
        val pictures = product.findViewById<RecyclerView>(R.id.recyclerViewSlidePictures)

        val crop = pick(product, pictures, 1)
        // A single picked photo is sent to the cropper.
        assertEquals(BasicActivity::class.java.name, crop.component!!.className)
        val cropper = Robolectric.buildActivity(BasicActivity::class.java, crop).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        cropper.findViewById<View>(R.id.buttonDone).performClick()
        // The crop result goes back under the cropper's own intent, which is the request that the
        // product started.
        shadowOf(product).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).resultIntent)

        assertTrue(uploaded(pictures, 1))
        // The one image uploaded to the server is the product's only saved image.
        assertEquals(listOf(app.snapshot("images").single()["id"].asLong), savedImages(product, 1))

        // One photo is all the unpaid package allows: its dialog comes instead of the picker.
        row(pictures, 0).findViewById<View>(R.id.areaForClick).performClick()
        // A null request means that no picker was started by the tap.
        assertNull(shadowOf(product).nextStartedActivityForResult)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pickedPhotosAreReviewedFullScreenUploadedReorderedAndOneRemoved() {
        // Marking the package paid lifts the one-photo limit that stops the first test.
        StubServer.markPackagePaid(1001, 32)
        app.signIn()
        FakeMediaStore.install(3)
        val product = open()
        val pictures = product.findViewById<RecyclerView>(R.id.recyclerViewSlidePictures)

        val review = pick(product, pictures, 3)
        assertEquals(ImageGalleryActivity::class.java.name, review.component!!.className)
        val gallery = Robolectric.buildActivity(ImageGalleryActivity::class.java, review).setup().get()
        gallery.findViewById<View>(R.id.acceptBtn).performClick()
        shadowOf(product).receiveResult(review, Activity.RESULT_OK, shadowOf(gallery).resultIntent)
        assertTrue(uploaded(pictures, 3))
        // The uniqueIds are captured in display order before the drag changes it.
        val ids = (pictures.adapter as PictureViewAdapter).items!!.map { it.uniqueId!! }

        // Position 0 is the add area, so the photos sit at positions 1–3 as ids[0], ids[1],
        // ids[2]. Dragging position 3 onto 2 gives ids[0], ids[2], ids[1]. Removing position 1
        // then leaves ids[2], ids[1], as the assertion expects.
        drag(pictures, 3, 2)
        row(pictures, 1).findViewById<View>(R.id.buttonRemove).performClick()
        assertEquals(listOf(ids[2], ids[1]), savedImages(product, 2))
    }

    /** A long press on the photo at [from], then a move onto the photo at [to], as a finger drags it. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        val start = row(list, from)
        val target = row(list, to)
        // The press lands at the centre of the starting row.
        val x = start.left + start.width / 2f
        val y = start.top + start.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Holding for a second on the looper lets the press pass the long-press timeout before any
        // move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The finger moves by the horizontal gap between the two rows, less 10 px. With the target
        // 300 px to the left, toX is x − 310. The y position stays the same.
        val toX = x + (target.left - start.left) - 10
        for (step in 1..4) {
            // The move comes in four equal steps, with step 2 reaching halfway. The list is laid
            // out again before each step so that it hit-tests against the rows' current places.
            laidOut(list).dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (toX - x) * step / 4, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0))
        // The idle after lifting the finger gives the drop time to settle before rows are looked
        // up again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
