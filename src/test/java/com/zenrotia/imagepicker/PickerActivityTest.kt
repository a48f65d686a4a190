/*
 * Launches the picker the way a product screen does: Picker.from(...) on a host activity, then
 * forResult. The picker is then built from the intent the host started and tapped through its
 * RecyclerView. FakeMediaStore supplies the photos. The results are read with Picker.obtainResult
 * and obtainPathResult from the picker's result intent. The second test also registers a camera
 * app and recreates the picker while a capture is still open.
 */
package com.zenrotia.imagepicker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.imagepicker.engine.impl.GlideEngine
import com.zenrotia.imagepicker.internal.entity.CaptureStrategy
import com.zenrotia.imagepicker.ui.PickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The photo picker as the product screen sets it up: a camera tile, then the photos, up to the limit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickerActivityTest {

    /**
     * An EXACTLY spec, so the grid is given a fixed size and can lay out its children without a
     * real window.
     */
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    @Test
    fun picksUpToTheLimitAndHandsBackUrisAndPaths() {
        val photos = FakeMediaStore.install(3)
        val product = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Picker.from(product).choose(MimeType.ofImage()).countable(true).capture(true)
            .captureStrategy(CaptureStrategy(true, "com.zenrotia.tiu.fileprovider", "tiu_images"))
            .maxSelectable(2).gridExpectedSize(120).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f).imageEngine(GlideEngine()).forResult(20202)
        // The picker is started for result with the request code given to forResult.
        val started = shadowOf(product).nextStartedActivityForResult
        assertEquals(20202, started.requestCode)

        val picker = Robolectric.buildActivity(PickerActivity::class.java, started.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.recyclerview)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // With capture on, the grid has a camera tile ahead of the three photos: 1 + 3 = 4 items.
        assertEquals(4, grid.adapter!!.itemCount)
        for (position in 1..3) {
            // The grid is measured and laid out before each click, so the view holder at that
            // position exists when it is looked up.
            grid.measure(exactly(1080), exactly(1920)); grid.layout(0, 0, 1080, 1920)
            grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.media_thumbnail).performClick()
        }
        // With maxSelectable(2), the third tap is refused with the over-count toast, which shows
        // the limit of 2.
        assertEquals(picker.getString(R.string.picker_error_over_count, 2), ShadowToast.getTextOfLatestToast())

        picker.findViewById<android.view.View>(R.id.button_apply).performClick()
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The two URIs returned are the first two photos, in the order they were tapped.
        assertEquals(photos.take(2), Picker.obtainResult(result))
        assertEquals(2, Picker.obtainPathResult(result).size)
    }

    @Test
    fun aPhotoTakenWhileThePickerIsRecreatedIsHandedBack() {
        FakeMediaStore.install(1)
        // The package manager gets an app that answers ACTION_IMAGE_CAPTURE, so the camera tile
        // has an activity to start.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } })
        val product = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Picker.from(product).choose(MimeType.ofImage()).capture(true)
            .captureStrategy(CaptureStrategy(false, "com.zenrotia.tiu.fileprovider", "tiu_images"))
            .imageEngine(GlideEngine()).forResult(20202)
        val picker = Robolectric.buildActivity(PickerActivity::class.java, shadowOf(product).nextStartedActivityForResult.intent).setup()
        val grid = picker.get().findViewById<RecyclerView>(R.id.recyclerview)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        grid.measure(exactly(1080), exactly(1920)); grid.layout(0, 0, 1080, 1920)
        // Position 0 is the camera tile, so tapping it starts the capture intent.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val camera = shadowOf(picker.get()).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)

        // The picker is recreated before the camera answers, so where the photo goes has to
        // survive recreation.
        picker.recreate()
        // The camera's result intent is empty; the photo's path has to come from the picker's own
        // state.
        shadowOf(picker.get()).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).resultCode)
        assertTrue(Picker.obtainPathResult(shadowOf(picker.get()).resultIntent).single().endsWith(".jpg"))
    }
}
