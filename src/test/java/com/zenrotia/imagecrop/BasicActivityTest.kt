/*
 * Opens BasicActivity with a file URI for a 400×300 photo, a title and a language, as the product
 * screen does. It then picks the square frame and taps Done. Success means RESULT_OK and a cropped
 * file whose width equals its height.
 */
package com.zenrotia.imagecrop

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import com.zenrotia.imagecrop.ui.BasicActivity
import com.zenrotia.imagepicker.FakeMediaStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The crop screen as the product screen opens it for one picked photo. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasicActivityTest {

    @Test
    fun squareFrameCropsThePhotoAndHandsBackItsPath() {
        val photo = FakeMediaStore.photo("picked.jpg", 400, 300)
        val intent = Intent(RuntimeEnvironment.getApplication(), BasicActivity::class.java)
            .putExtra("uri", Uri.fromFile(photo)).putExtra("title", "Edit").putExtra("lang", "uk")
        val crop = Robolectric.buildActivity(BasicActivity::class.java, intent).setup().get()
        // Draining the main looper lets the photo load before the buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle()

        // button1_1 selects the square frame, so the 400×300 photo is cropped to equal sides.
        crop.findViewById<android.view.View>(R.id.button1_1).performClick()
        crop.findViewById<android.view.View>(R.id.buttonDone).performClick()

        val result = shadowOf(crop)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val cropped = BitmapFactory.decodeFile(result.resultIntent.getStringExtra("imagePath"))
        assertEquals(cropped.width, cropped.height)
        // The result carries the cropped file's path under both imagePath and uri.
        assertEquals(result.resultIntent.getStringExtra("imagePath"), result.resultIntent.getStringExtra("uri"))
    }
}
