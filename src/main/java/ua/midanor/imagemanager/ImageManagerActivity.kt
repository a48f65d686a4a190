/*
 * Hosts a photo selection and editing flow that ends by returning image paths to the caller
 * through setResult. onCreate picks a start from the intent extras. With a path it opens that
 * image in EditSavePhotoFragment. Otherwise it shows CameraFragment when the device has a camera,
 * or falls back to a gallery picker. Chosen paths are kept in picturesAdapter; images larger than
 * MAX_WIDTH_HEIGHT are downscaled and saved as new JPEGs whose paths replace the originals, and
 * the first path is opened for editing. uploadImages returns the whole list, cropDone returns one
 * path, and sendFirebaseEvent logs analytics built from the parsed ImageManagerAnalyticModel.
 */
package ua.midanor.imagemanager

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.max

import ua.midanor.imagemanager.camera.CameraFragment
import ua.midanor.imagemanager.picker.PickConfig
import ua.midanor.imagemanager.picker.util.UIUtil
import ua.midanor.imagemanager.pictures.PictureViewAdapter
import ua.midanor.imagemanager.utils.gone
import ua.midanor.imagemanager.utils.visible
import ua.midanor.imagemanager.utils.FirebaseHelperImageManager

class ImageManagerActivity : AppCompatActivity() {

  /**
   * Holds the ordered list of image paths. refreshAdapter and the multi-pick branch of
   * onActivityResult may replace the list wholesale, and the adapter listener reads and removes
   * entries by position.
   */
  private var picturesAdapter: PictureViewAdapter? = null
  /**
   * Parsed from the JSON extra in onCreate. It stays null when the extra is absent or malformed,
   * and while it is null sendFirebaseEvent does nothing.
   */
  private var imageManagerAnalyticModel: ImageManagerAnalyticModel? = null
  /**
   * A value of -1 means no limit. Any other value is the maximum item count that uploadImages
   * enforces and setLimitUploadLabel displays.
   */
  private var limitUpload: Int = -1

  companion object {
    private val TAG = "ImageManagerActivity"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.container)
    UIUtil.setTranslucentStatusColor(this, R.color.black)

    // A click opens the clicked path in the editor with image id -100, the same value onCreate
    // uses as the default for the image_id extra.
    picturesAdapter = PictureViewAdapter(object : PictureViewAdapter.PicturesAdapterListener {
      override fun onPictureClicked(position: Int) {
        replaceFragment(
            EditSavePhotoFragment.newInstance(
                picturesAdapter?.items?.get(position),
                -100
            )
        )
      }

      // Removing the last picture finishes the activity without calling setResult, so the caller
      // gets Activity.RESULT_CANCELED.
      override fun onRemovePictureClick(position: Int) {
        picturesAdapter?.removeItem(position)
        setLimitUploadLabel()
        if (picturesAdapter?.items.isNullOrEmpty()) {
          finish()
        }
      }
    })

    findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).also {
      it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).also {
      it.adapter = picturesAdapter
    }

    // The extras nest so that path, image_id (default -100) and limitUpload (default -1) are all
    // read before the start mode is chosen.
    intent.getStringExtra("path").also { pathImage ->
      intent.getIntExtra("image_id", -100).also { image_id ->
        limitUpload = intent.getIntExtra("limitUpload", -1)

        intent.getStringExtra("ImageManagerAnalyticModel").also { stringObject ->
          try {
            if (!stringObject.isNullOrEmpty()) {
              // A Gson failure is caught and logged below, leaving the model null rather than
              // aborting onCreate.
              imageManagerAnalyticModel = Gson().fromJson(stringObject, ImageManagerAnalyticModel::class.java)
            }
          } catch (e: Exception) {
            Log.e(TAG, "fromJson<ProductAnalyticModel> >>> ${e.message}")
          }
        }

        val packageManager: PackageManager = this.packageManager
        val numCameras = Camera.getNumberOfCameras()
        // A non-empty path wins over the camera. The camera branch needs both the feature flag and
        // at least one camera, so a device that reports the feature but 0 cameras falls through to
        // the gallery branch.
        if (!pathImage.isNullOrEmpty()) {
          Log.d(TAG, "path: $pathImage")
          replaceFragment(EditSavePhotoFragment.newInstance(pathImage, image_id))

          refreshAdapter(pathImage)

        } else if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) && numCameras > 0) {
          Log.d(TAG, "This device has camera! numCameras: $numCameras")
          replaceFragment(CameraFragment.newInstance())
        } else {
          Log.d(TAG, "This device has no camera!")
          Toast.makeText(this, R.string.camera_not_available, Toast.LENGTH_LONG).show()
          pickImageFromGallery()
        }

        if (!picturesAdapter?.items.isNullOrEmpty()) {
          findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).gone()
        } else {
          findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).gone()
        }
        findViewById<TextView>(R.id.limitTv).gone()

      }
    }
  }

  /**
   * A limit of -1 hides the label, and any limit of 0 or more shows it. The text compares the item
   * count with the limit and turns red once the count exceeds it; for example, limit 3 with 4
   * items shows 4 of 3 in red.
   */
  private fun setLimitUploadLabel() {

    if (limitUpload == -1) {
      findViewById<TextView>(R.id.limitTv).gone()
    } else if (limitUpload > -1) {
      findViewById<TextView>(R.id.limitTv).visible()
    }
    if (!picturesAdapter?.items.isNullOrEmpty()) {
      findViewById<TextView>(R.id.limitTv).text = "Выбрано ${picturesAdapter?.items?.size} из $limitUpload возможных"
      // items is known to be non-empty here because of the check above.
      if (picturesAdapter?.items!!.size > limitUpload) {
        findViewById<TextView>(R.id.limitTv).setTextColor(ContextCompat.getColor(this, R.color.red))
      } else {
        findViewById<TextView>(R.id.limitTv).setTextColor(ContextCompat.getColor(this, R.color.white))
      }
    } else {
      findViewById<TextView>(R.id.limitTv).text = "Выбрано 0 из $limitUpload возможных"
    }
  }

  /**
   * Builds a single-pick picker configuration with three grid columns and the cursor loader turned
   * off.
   */
  private fun pickImageFromGallery() {
    PickConfig.Builder(this)
        .pickMode(PickConfig.MODE_SINGLE_PICK)
        .spanCount(3)
        .checkImage(false)
        .useCursorLoader(false)
        .toolbarColor(R.color.colorPrimary)
        .build()

  }

  /**
   * Entry point for a captured photo: the editor is shown right away and the path is then offered
   * to the adapter.
   */
  fun addPhotoFomCamera(path: String, image_id: Int) {
    replaceFragment(EditSavePhotoFragment.newInstance(path, image_id))
    refreshAdapter(path)
  }

  /**
   * Seeds the list only when it is empty. If the list already holds A, a call with path B leaves
   * it as just A.
   */
  private fun refreshAdapter(pathImage: String) {
    if (!picturesAdapter?.items.isNullOrEmpty()) {
      findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).gone()
    } else {
      picturesAdapter?.items = ArrayList()
      picturesAdapter?.items!!.add(pathImage)

      try {
        // Posted to the main looper with a 1 ms delay, so the resizing and the replaceFragment
        // call run after the current call returns. Each resize result replaces its path, and a
        // null result keeps the original path. Decoding runs on the main thread.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                  for (i in picturesAdapter?.items!!.indices) {
                    resizeImgIfNeed(picturesAdapter?.items!![i])?.let { pathForListUpload ->
                      picturesAdapter?.items!![i] = pathForListUpload
                    }
                  }

                  picturesAdapter?.notifyDataSetChanged()

                  if (picturesAdapter?.items.isNullOrEmpty()) {
                    findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).gone()
                  } else {
                    findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).gone()
                    replaceFragment(
                        EditSavePhotoFragment.newInstance(
                            picturesAdapter!!.items!![0],
                            -100
                        )
                    )
                  }
                },
                1
            )
      } catch (e: Exception) {
        Log.e(TAG, "clipData: >>> ${e.message}")
      }
      findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).gone()
    }
  }

  /**
   * The tag is the fragment's class name, so each fragment type has one tag. If a back-stack entry
   * with that name exists, popBackStackImmediate with flags 0 pops back to it, keeping it, and no
   * transaction is made. Otherwise the container content is replaced without adding to the back
   * stack. Exceptions such as a commit after state save are only logged.
   */
  fun replaceFragment(fragment: Fragment) {
    try {
      supportFragmentManager.let {
        val fragmentTag: String = fragment::class.java.name
        if (!it.popBackStackImmediate(fragmentTag, 0)) {
          it.beginTransaction().apply {
            replace(R.id.container, fragment, fragmentTag)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            commit()
          }
        }
      }
    } catch (e: Exception) {
      Log.e(TAG, "Exception replaceFragment: $e")
    }
  }

  fun uploadImages() {
    // With a limit of 5 and 6 items, a toast is shown and nothing is returned. A limit of -1 skips
    // this check.
    if (picturesAdapter != null && limitUpload != -1) {
      if (picturesAdapter!!.itemCount > limitUpload) {
        Toast.makeText(this, "${getString(R.string.max_upload_image_label)} $limitUpload", Toast.LENGTH_LONG).show()
        return
      }
    }
    // An empty list returns nothing and leaves the activity open. Otherwise the paths go back
    // under listPath, with image_id fixed at -100.
    if (!picturesAdapter?.items.isNullOrEmpty()) {
      val intent = Intent()
      intent.putStringArrayListExtra("listPath", picturesAdapter?.items)
      intent.putExtra("image_id", -100)

      setResult(Activity.RESULT_OK, intent)
      finish()

    }
  }

  /**
   * Returns a single edited path and its image id to the caller and closes the activity.
   */
  fun cropDone(path: String?, image_id: Int?, startPath: String?) {
    try {
      val intent = Intent()
      intent.putExtra("path", path)
      intent.putExtra("image_id", image_id)

      setResult(Activity.RESULT_OK, intent)
      finish()
    } catch (e: Exception) {
      Log.e(TAG, "cropDone: $e")
    }
  }


  override fun onBackPressed() {
    // With exactly one back-stack entry the activity finishes instead of popping, which would
    // leave the container without that entry's fragment.
    if (supportFragmentManager.backStackEntryCount == 1) {
      finish()
    } else {
      super.onBackPressed()
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The toolbar home button is routed through the same back handling, and the superclass result
    // is still returned.
    if (item.itemId == android.R.id.home) {
      onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any non-OK result closes the activity unless a CameraFragment is attached under its
    // class-name tag, so the camera flow stays open.
    if (resultCode != Activity.RESULT_OK) {
      if (supportFragmentManager.findFragmentByTag(CameraFragment::class.java.name) == null) {
        finish()
      }
      return
    }
    when (requestCode) {

      // gallery pick request
      10607 -> {
        try {
          val imagesPath = ArrayList<String>()

          // Queries the DATA column to turn a content Uri into a file path. A missing row or
          // column throws inside this try, and the outer catch logs the error and shows a toast.
          val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
          // A single selection arrives in data.data, and multiple selections arrive in clipData. A
          // null intent throws here and also ends in the outer catch.
          if (data!!.data != null) {
            val mImageUri: Uri? = data.data

            // Get the cursor
            val cursor: Cursor? = mImageUri?.let {
              contentResolver.query(
                  it, filePathColumn,
                  null, null, null
              )
            }
            // Move to first row
            cursor?.moveToFirst()
            val columnIndex: Int? = cursor?.getColumnIndex(filePathColumn[0])
            val imageEncoded: String? = columnIndex?.let { cursor?.getString(it) }
            cursor?.close()
            // The single pick goes through refreshAdapter, so it is added only when the list is
            // empty.
            imageEncoded?.let { refreshAdapter(it) }

          } else {
            if (data.clipData != null) {
              val mClipData: ClipData? = data.clipData
              val mImageUrisList: MutableList<Uri> = mutableListOf()

              if (mClipData != null) {
                // Each clip item is resolved separately. Items with no path are skipped, and
                // mImageUrisList is used only for the log count.
                for (i in 0 until mClipData.itemCount) {

                  mImageUrisList.add(mClipData.getItemAt(i).uri)
                  val mImageUri: Uri = mClipData.getItemAt(i).uri

                  // Get the cursor
                  val cursor: Cursor? = contentResolver.query(
                      mImageUri, filePathColumn,
                      null, null, null
                  )
                  // Move to first row
                  cursor?.moveToFirst()
                  val columnIndex: Int? = cursor?.getColumnIndex(filePathColumn[0])
                  val imageEncoded: String? = columnIndex?.let { cursor?.getString(it) }
                  imageEncoded?.also {
                    imagesPath.add(it)
                  }
                  cursor?.close()


                }
              }
              Log.v(TAG, "Selected Images" + mImageUrisList.size)

              // Unlike the single pick, this path replaces the whole adapter list with the picked
              // paths once they are resized.
              if (!imagesPath.isNullOrEmpty()) {
                try {
                  Handler(Looper.getMainLooper())
                      .postDelayed(
                          {
                            for (i in imagesPath.indices) {
                              resizeImgIfNeed(imagesPath[i])?.let { pathForListUpload ->
                                imagesPath[i] = pathForListUpload
                              }
                            }

                            picturesAdapter?.items = imagesPath

                            picturesAdapter?.notifyDataSetChanged()

                            if (picturesAdapter?.items.isNullOrEmpty()) {
                              findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).gone()
                            } else {
                              findViewById<RecyclerView>(R.id.recyclerViewSlidePictures).gone()
                              replaceFragment(
                                  EditSavePhotoFragment.newInstance(
                                      imagesPath[0],
                                      -100
                                  )
                              )
                            }
                          },
                          1
                      )
                } catch (e: Exception) {
                  Log.e(TAG, "clipData: >>> ${e.message}")
                }
              }
            }
          }
        } catch (e: Exception) {
          Log.e(TAG, "onActivityResult, PICK_REQUEST_CODE >>> ${e.message}")
          Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
        }
      }
    }
  }

  /**
   * Returns null, meaning keep the original, when the path is empty, cannot be decoded, or both
   * sides are at most 2048. Otherwise it scales the longest side to 2048: 4000x3000 gives a
   * coefficient of 0.512 and a size of 2048x1536. It returns the saved copy's path, or null if
   * saving fails.
   */
  private fun resizeImgIfNeed(path: String?): String? {
    if (path.isNullOrEmpty()) return null

    val bitmap = BitmapFactory.decodeFile(path) ?: return null
    bitmap.let { bitmapImage ->
      val width = bitmapImage.width
      val height = bitmapImage.height
      Log.d(EditSavePhotoFragment.TAG, "bitmap original density: ${bitmapImage.density} width $width height $height")
      return if (width > MAX_WIDTH_HEIGHT || height > MAX_WIDTH_HEIGHT) {
        val coefficient = MAX_WIDTH_HEIGHT.toFloat().toDouble() / max(width, height)
        Log.d(EditSavePhotoFragment.TAG, "resizing coefficient: $coefficient")


        val resizedBitmap =
            Bitmap.createScaledBitmap(bitmapImage, (width * coefficient).toInt(), (height * coefficient).toInt(), true)


        savePicture(this, resizedBitmap)
      } else {
        null
      }
    }
  }

  /**
   * Pixel cap on the longest side, checked by resizeImgIfNeed.
   */
  val MAX_WIDTH_HEIGHT = 2048

  /**
   * Writes to an app_name folder under the public Pictures directory and returns null if that
   * folder cannot be created. File names use a timestamp with one-second resolution, and a clash
   * adds a counter: two saves in one second give IMG_t.jpg, then IMG_t_1.jpg.
   */
  private fun savePicture(context: Context, bitmap: Bitmap): String? {
    var fout: OutputStream? = null
    val imageFileFolder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name))
    if (!imageFileFolder.exists()) {
      if (!imageFileFolder.mkdirs()) {
        return null
      }
    }
    val tStamp = SimpleDateFormat("yyyyMMdd_HHmmss")
        .format(Date())
    val imageFileName = "IMG_$tStamp.jpg"
    var file = File(imageFileFolder.path + File.separator + imageFileName)
    var suffix = 1
    while (file.exists()) {
      file = File(imageFileFolder, "IMG_${tStamp}_${suffix++}.jpg")
    }
    try {
      val bytes = ByteArrayOutputStream()
      // Compresses the bitmap to JPEG at quality 100 in memory first, then writes the bytes out.
      // On an IOException the stream is closed, the partial file is deleted and null is returned.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
      fout = FileOutputStream(file)
      val bos = BufferedOutputStream(fout)
      bos.write(bytes.toByteArray())
      bos.close()
      fout.close()
    } catch (e: IOException) {
      e.printStackTrace()
      try {
        fout?.close()
      } catch (ignored: IOException) {
      }
      file.delete()
      return null
    }

    // The media scanner broadcast asks the system to index the new file so gallery apps can list
    // it.
    val mediaScannerIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val contentUri = Uri.fromFile(file)
    mediaScannerIntent.data = contentUri
    context.sendBroadcast(mediaScannerIntent)
    return file.absolutePath
  }

  fun sendFirebaseEvent(event: String) {
    // Does nothing for an empty event or a null model. When isFromGoods is false, the
    // product_details_ prefix is swapped for chat_. A null isFromGoods makes the cast throw, and
    // the catch logs it without sending anything.
    if (event.isNotEmpty() && imageManagerAnalyticModel != null)

      try {
        imageManagerAnalyticModel?.let { productAnalyticParams ->
          val eventToSend = if (!(productAnalyticParams.isFromGoods as Boolean)) {
            event.replace("product_details_", "chat_")
          } else {
            event
          }
          val bundle = FirebaseHelperImageManager(productAnalyticParams).firebaseBundle()

          // product_id is added to the bundle only when it is non-empty.
          productAnalyticParams.product_id?.let {
            if (it.isNotEmpty()) {
              bundle.putString("product_id", it)
            }
          }

          val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
          mFirebaseAnalytics.logEvent(eventToSend, bundle)
        }
      } catch (e: Exception) {
        Log.e(TAG, "FirebaseAnalytics >>> ${e.message}")
      }
  }
}
