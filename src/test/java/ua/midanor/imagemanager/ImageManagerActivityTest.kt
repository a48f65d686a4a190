/*
 * Runs the image manager under Robolectric in two ways. In the first, the attach button of
 * DisputeOpinionActivity opens it on a device without a camera; the gallery picker hands back a
 * photo, which is rotated, saved with equal sides and shown as the dispute's attached file. In the
 * second, it is opened as the chat opens it on a device with a camera, and a shot from the
 * PhotoCamera shadow is handed back. Both paths end in pressDone, which answers the storage
 * permission screen and returns the path the manager hands back.
 */
package ua.midanor.imagemanager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.os.Looper
import com.google.gson.Gson
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.zenrotia.StartRule
import com.zenrotia.application.AppStatus
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import ua.midanor.b2b.StubCalls
import com.zenrotia.imagepicker.FakeMediaStore
import com.zenrotia.ui.opinions.company.dispute.DisputeOpinionActivity
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import ua.midanor.imagemanager.camera.RuntimePermissionActivity
import ua.midanor.imagemanager.picker.PickConfig
import ua.midanor.imagemanager.picker.PickPhotosActivity
import java.io.ByteArrayOutputStream
import ua.midanor.imagemanager.cropper.photoview.PhotoView
import java.io.File
import java.time.Duration

/** The image manager as the dispute and the chat open it: a photo from the gallery or the camera, edited and handed back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ImageManagerActivityTest.PhotoCamera::class])
class ImageManagerActivityTest {

    @get:Rule
    val rule = StartRule()

    /** Test helper: the device camera, whose shot is a 640 × 480 JPEG. */
    @Implements(Camera::class)
    class PhotoCamera : ShadowCamera() {
        @Implementation
        override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            val out = ByteArrayOutputStream()
            // The shot is 640 wide and 480 high; the camera test reads the saved file back as 480
            // wide and 640 high.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, out)
            jpeg?.onPictureTaken(out.toByteArray(), null)
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun openFromChat(): ImageManagerActivity {
        // The extra holds the model as a Gson JSON string, not as the object itself.
        val analytics = Gson().toJson(ImageManagerAnalyticModel("1001", "501", null, false, false))
        val intent = Intent(app, ImageManagerActivity::class.java)
            .putExtra("ImageManagerAnalyticModel", analytics).putExtra("limitUpload", 5)
        return Robolectric.buildActivity(ImageManagerActivity::class.java, intent).setup().get()
    }

    /**
     * Runs the tasks on the main looper that are already due, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 200 times, each round moving the main looper's clock 50 ms and then sleeping 10
     * ms of real time for background threads. That is about 10 s of looper time before the test
     * fails.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    /** Done on the edit screen: the storage permission screen answers, the manager finishes with the photo's path. */
    private fun pressDone(manager: ImageManagerActivity): String {
        manager.findViewById<android.view.View>(R.id.ivDone).performClick()
        // The manager asks for the storage permission by starting RuntimePermissionActivity for a
        // result, and the assertion pins that screen.
        val asked = shadowOf(manager).nextStartedActivityForResult
        assertEquals(RuntimePermissionActivity::class.java.name, asked.intent.component!!.className)
        // The permission screen is built and set up on its own. Its result code and intent are
        // then handed to the manager as if it had returned.
        val permission = shadowOf(Robolectric.buildActivity(RuntimePermissionActivity::class.java, asked.intent).setup().get())
        shadowOf(manager).receiveResult(asked.intent, permission.resultCode, permission.resultIntent)
        // Runs what the result posted to the main looper before the result code is read.
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(manager).resultCode)
        // The !! fails the test when no path came back.
        return shadowOf(manager).resultIntent.getStringExtra("path")!!
    }

    @Test
    fun galleryPhotoIsRotatedCroppedToTheSquareWindowAndUploadedByTheDispute() {
        rule.signIn()
        val photo = FakeMediaStore.install(1).single()
        // Granted before any screen starts, so the permission checks pass without a system dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // As the opinion's screen opens the dispute: the opinion as the server gives it.
        val opinion = StubCalls.call("/api/_/opinion/v2/company/9001", token = AppStatus.getInstance().token)["result"].asJsonObject["opinion"]
        val dispute = rule.start(DisputeOpinionActivity::class.java, Intent(app, DisputeOpinionActivity::class.java)
            .putExtra("company_opinion_id", 9001L).putExtra("opinion", Gson().fromJson(opinion, CompanyOpinionModel::class.java)))
        val reasons = dispute.findViewById<RadioGroup>(R.id.rg_reasons)
        // The reasons are filled in asynchronously, so the group is waited on before a button is
        // picked.
        rule.idleUntil { reasons.childCount > 0 }
        (0 until reasons.childCount).map { reasons.getChildAt(it) as RadioButton }.first { it.text.startsWith("There was no deal") }.performClick()
        dispute.findViewById<android.view.View>(R.id.fileAttachLl).performClick()
        val opened = shadowOf(dispute).nextStartedActivityForResult
        // The intent the dispute sent is used as it is, so the manager sees the dispute's own
        // extras.
        val manager = Robolectric.buildActivity(ImageManagerActivity::class.java, opened.intent).setup().get()

        // No camera on this device: the photo list opens, and a tap hands back the photo.
        val pick = shadowOf(manager).nextStartedActivityForResult
        // The request code marks this as the gallery picker, not another screen the manager could
        // start.
        assertEquals(PickConfig.PICK_REQUEST_CODE, pick.requestCode)
        val picker = Robolectric.buildActivity(PickPhotosActivity::class.java, pick.intent).setup().get()
        val list = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        // A RecyclerView creates view holders only once it is laid out. Measuring it and laying it
        // out at 1080 × 1920 makes position 0 exist.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The picker's result carries the content Uri that FakeMediaStore installed.
        assertEquals(photo, shadowOf(picker).resultIntent.data)
        shadowOf(manager).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The photo reaches the PhotoView asynchronously, so the edit buttons are used only once
        // it has a drawable.
        idleUntil { (manager.findViewById<PhotoView>(R.id.iv_photo)?.drawable) != null }

        manager.findViewById<android.view.View>(R.id.ivRotateL).performClick()
        val path = pressDone(manager)
        val saved = BitmapFactory.decodeFile(path)
        // Equal sides show that the square crop reached the saved file.
        assertEquals(saved.width, saved.height)

        // The manager's own result is handed to the dispute as the answer to the request the
        // dispute made.
        shadowOf(dispute).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(manager).resultIntent)
        assertTrue(rule.idleUntil { dispute.findViewById<android.view.View>(R.id.fileAttachedLl).visibility == android.view.View.VISIBLE })
        // The dispute must show the saved file's name, meaning the last segment of the returned
        // path.
        assertEquals(File(path).name, dispute.findViewById<TextView>(R.id.fileNameTv).text.toString())
    }

    @Test
    fun cameraShotIsHandedBackUnchangedWhenNotEdited() {
        // The camera path needs both the feature flag and one camera info; the test above, without
        // them, gets the gallery picker instead.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val manager = openFromChat()

        // The capture must go through PhotoCamera.takePicture, the only source of a 640 × 480 JPEG
        // here.
        manager.findViewById<android.view.View>(R.id.capture_image_button).performClick()
        idle()
        val path = pressDone(manager)

        val shot = BitmapFactory.decodeFile(path)
        assertTrue(path.endsWith(".jpg"))
        // width to height forms a Pair, so both sides are compared at once: 480 × 640, the shot's
        // sides swapped.
        assertEquals(480 to 640, shot.width to shot.height)
    }
}
