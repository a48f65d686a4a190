/*
 * Shows image attachments in a full-screen pager above a horizontal thumbnail strip, lets the user
 * remove items or send the selected image to a crop screen, and returns the edited list to the
 * caller. The list arrives in the launching intent, either as a Gson JSON string under "list" or
 * as a parcelable list, and the same list instance is handed to both adapters and used for the
 * title text. Page swipes and thumbnail taps keep the pager, the strip selection and the numbered
 * title in step. To edit a remote image, Picasso first downloads it into a temporary JPEG; local
 * and downloaded files then both open the crop activity with request code 20203. The crop result
 * replaces the selected attachment's URLs, and the accept button returns the current list, the
 * removed items and the add-all flag.
 */
package com.zenrotia.ui.imagegallery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.zenrotia.R
import com.zenrotia.data.enums.PermissionRequestEnum
import com.zenrotia.imagecrop.ui.BasicActivity
import com.zenrotia.ui.gallery.Attachments
import com.zenrotia.ui.imagegallery.imagelist.ImageSlideViewAdapter
import com.zenrotia.utils.gone
import com.zenrotia.utils.helpers.PicassoHelper

import kotlinx.android.synthetic.main.activity_image_gallery.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class ImageGalleryActivity : AppCompatActivity() {

    /**
     * Set to this in onCreate and dereferenced with !! in the permission and crop paths, so those
     * paths must not run before onCreate.
     */
    private var mActivity: ImageGalleryActivity? = null

    /**
     * Assigned only by init or by the empty-list branch after a removal; init runs in onCreate
     * only for a valid start position and a non-empty list, which is why the removal handler
     * checks isInitialized before notifying.
     */
    private lateinit var imageGalleryAdapter: ImageGalleryAdapter

    /**
     * Stays null when neither list extra is present; the same instance goes to
     * imgSlideAdapter.items and to ImageGalleryAdapter, so removeAt here shrinks what both
     * adapters show.
     */
    private var attachments: ArrayList<Attachments>? = null

    /**
     * Updated by the page listener from init with the page being scrolled or the page just
     * selected.
     */
    var mPosition = 0

    private var mTitleTextView: TextView? = null


    /**
     * Read from KEY_ADD_NEW_ALL; it switches the accept label to an upload count and is passed
     * back unchanged in the result.
     */
    private var isAddNewAll: Boolean = false

    /**
     * Removed attachments, kept in removal order and returned under "attachmentsDeleted".
     */
    private var attachmentsDeleted: ArrayList<Attachments> =  ArrayList()

    /**
     * Keeps the download Target strongly referenced, because Picasso holds targets only weakly and
     * a target held only by a local could be collected before onBitmapLoaded runs.
     */
    private var cropTarget: Target? = null

    /**
     * Its selected position decides which attachment the crop flow edits and updates.
     */
    private val imgSlideAdapter = ImageSlideViewAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_gallery)

        mActivity = this
        // Status bar colouring needs API 21 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
        }
        progressBar.gone()
        val intent = intent
        // When both extras are present, the JSON list takes precedence over the parcelable one.
        if (intent.hasExtra("list")) {
            val listType = object : TypeToken<ArrayList<Attachments>>() {}.type
            attachments = Gson().fromJson(
                intent.getStringExtra("list"),
                listType
            )
        } else if (intent.hasExtra(KEY_PARCELABLE_ATTACHMENTS_LIST)) {
            attachments = intent.getParcelableArrayListExtra<Attachments>(
                KEY_PARCELABLE_ATTACHMENTS_LIST
            )
        }

        // -1 means no start position, so the pager is not bound below, and the title shows 0 as
        // its first number because it prints position + 1.
        val position = intent.getIntExtra(KEY_PICTURE_START_VIEW_POSITION, -1)
        val isEdit = intent.getBooleanExtra(
            KEY_EDIT_GALLERY,
            false
        )
        isAddNewAll = intent.getBooleanExtra(
            KEY_ADD_NEW_ALL,
            false
        )


        // Called again after every removal so the upload count matches the remaining items.
        setAcceptButton(attachments, isAddNewAll)

        if (isEdit) {
            ll_delete.gone()
            ll_edit.gone()
        }else{
            ll_delete.gone()
            ll_edit.gone()
        }

        if (toolbar != null) {
            setSupportActionBar(toolbar)

            if (supportActionBar != null) {
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowTitleEnabled(false)
            }

            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)

            toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.black_translucent))


            // The title view id comes from another module's R class.
            mTitleTextView = toolbar?.findViewById(com.zenrotia.tiu.R.id.toolbar_title)

            setTitleText(position, attachments)
        }

        // The pager adapter is created only here or after a removal; with no position or an empty
        // list the pager stays empty.
        if (position != -1 && attachments != null && attachments!!.size > 0) {
            init(position, attachments!!)
        }


        // On API 23 or later, any missing camera or storage permission triggers a request instead;
        // this handler starts the crop only when all three are already granted.
        editBtn.setOnClickListener {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(
                            this.mActivity!!,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(
                            this.mActivity!!,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                            this.mActivity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermissions()
                    } else {
                        prepareToCrop()
                    }
                } else {
                    prepareToCrop()
                }
            } catch (e: Exception) {
                Log.e(TAG, "editBtn.setOnClickListener >>> ${e.message}")
            }
        }

        // The list keys are literal strings the caller must read back; items is the slide
        // adapter's list, which is the same instance as attachments when one was passed.
        acceptBtn.setOnClickListener {
            val intent = Intent()
            intent.putParcelableArrayListExtra("attachments", imgSlideAdapter.items)
            intent.putParcelableArrayListExtra(
                "attachmentsDeleted", attachmentsDeleted
            )
            intent.putExtra("isAddNewAll", isAddNewAll)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        recyclerViewSlidePictures.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewSlidePictures.adapter = imgSlideAdapter

        // items may be null when no list extra was given, and the selection is set even when
        // position is -1.
        imgSlideAdapter.items = attachments
        imgSlideAdapter.setSelectedPosition(position)
        imgSlideAdapter.notifyDataSetChanged()

        // Tapping a thumbnail moves the pager with animation, marks the thumbnail selected and
        // renumbers the title.
        imgSlideAdapter.setPicturesAdapterListener1(object : ImageSlideViewAdapter.ImageAdapterListener {
            override fun onPictureClicked(position: Int) {
                try {
                    pager?.setCurrentItem(position, true)
                    imgSlideAdapter.setSelectedPosition(position)
                } catch (e: Exception) {
                    Log.e(TAG, "onPictureClicked >>> ${e.message}")
                }

                setTitleText(position, attachments)
            }

            // An out-of-range index is caught and logged; the adapters and title are refreshed
            // either way.
            override fun onRemovePictureClick(position: Int) {
                try {
                    attachments?.get(position)?.apply {
                        attachmentsDeleted.add(this)
                    }
                    attachments?.removeAt(position)
                } catch (e: Exception) {
                    Log.e(TAG, "onRemovePictureClick >>> ${e.message}")
                }
                if (::imageGalleryAdapter.isInitialized) imageGalleryAdapter.notifyDataSetChanged()
                imgSlideAdapter.notifyDataSetChanged()

                // Uses the removed index: removing index 2 of 4 leaves 3 items, so the title's
                // first and second numbers are both 3.
                setTitleText(position, attachments)

                try {
                    // After 500 ms on the main thread, the pager returns to the first item; if
                    // nothing is left, a fresh empty adapter replaces the old one so no stale
                    // pages remain.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        if (attachments!!.size > 0) {
                            imgSlideAdapter.selectedItemPosition = 0
                            pager?.setCurrentItem(0, true)
                        } else {
                            imageGalleryAdapter =
                                ImageGalleryAdapter(ArrayList())
                            pager?.adapter = imageGalleryAdapter
                            pager?.setCurrentItem(0)
                        }
                    }, 500)

                    // The accept label is updated at once, before the delayed pager reset runs.
                    setAcceptButton(attachments, isAddNewAll)
                } catch (e: Exception) {
                    Log.e("TEST", "case 401: >>> ${e.message}")
                }
            }
        })
    }

    /**
     * With addNewAll and 3 attachments, upload_n_photo is formatted with 3; a null list formats
     * with 0.
     */
    private fun setAcceptButton(attachments: ArrayList<Attachments>?, addNewAll: Boolean) {
        if (addNewAll) {
            acceptBtn.text = String.format(getString(R.string.upload_n_photo), attachments?.size?:0)
        }else {
            acceptBtn.text = getString(R.string.accept_label)
        }
    }

    /**
     * The selected attachment_url counts as remote when its lower-cased text contains "http"; a
     * remote URL is downloaded first, and a local path is wrapped as a file Uri. Nothing happens
     * when attachments is null or there is no selected URL.
     */
    private fun prepareToCrop() {
        attachments?.let {
            val isUrl = imgSlideAdapter.getSelectedAttachment()?.attachment_url?.toLowerCase(Locale.getDefault())?.contains("http")?:false
            if (isUrl) {
                fromUrlToFile(this.mActivity!!, imgSlideAdapter.getSelectedAttachment()?.attachment_url)
            } else {
                imgSlideAdapter.getSelectedAttachment()?.attachment_url?.let { it1 ->
                    val intent = Intent(this.mActivity, BasicActivity::class.java)
                    intent.putExtra("uri", Uri.fromFile(File(it1)))
                    intent.putExtra("title", getString(R.string.edit_label))
                    // 20203 is matched in onActivityResult to route the crop result.
                    this.startActivityForResult(
                        intent,
                        20203
                    )
                }
            }
        }
    }

    /**
     * position is zero-based and shown as position + 1; a non-null empty list shows 0 and 0, and a
     * null list shows position + 1 and 0.
     */
    private fun setTitleText(position: Int, attachments: ArrayList<Attachments>? = null) {

        if (attachments != null && attachments.size == 0) {
            if (mTitleTextView != null) {
                mTitleTextView?.text = String.format("\u0424\u043e\u0442\u043e %d \u0438\u0437 %d", 0, 0)
            }
        } else {
            if (mTitleTextView != null) {
                mTitleTextView?.text =
                    String.format(
                        "\u0424\u043e\u0442\u043e %d \u0438\u0437 %d", position + 1, attachments?.size ?: 0
                    )
            }
        }
    }


    /**
     * Picasso loads the URL into the target; once loaded, the bitmap is written as a JPEG at
     * quality 80 into filesDir/temp and the crop activity opens on that file. A failed load leaves
     * the screen unchanged.
     */
    private fun fromUrlToFile(ctx: Context?, url: String?) {
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                try {
                    val path = this@ImageGalleryActivity.filesDir.toString()
                    val file = File(path, "temp")

                    // Creates the temp directory the first time it is used.
                    if (!file.exists()) file.mkdirs()

                    // The current-millis name keeps each download in its own file.
                    val imagePath = File("$path/temp/" + System.currentTimeMillis() + ".jpg")
                    imagePath.createNewFile()

                    val out = FileOutputStream(imagePath)
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, out)
                    out.flush()
                    out.close()

                    val intent = Intent(this@ImageGalleryActivity.mActivity, BasicActivity::class.java)
                    intent.putExtra("uri", Uri.fromFile(imagePath))
                    intent.putExtra("title", getString(R.string.edit_label))
                    this@ImageGalleryActivity.startActivityForResult(intent, 20203)
                } catch (e: IOException) {
                    Log.e("IOException", "onBitmapLoaded >>> ${e.message}")
                }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

            override fun onBitmapFailed(errorDrawable: Drawable?) {}
        }
        cropTarget = target
        PicassoHelper().getPicasso(ctx!!)?.load(url)?.into(target)
    }

    /**
     * Only OK results that carry data are handled, and only request 20203 is routed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                20203 -> onRequestPictureCropResult(data)
            }
        }
    }

    /**
     * Both URLs are set to the cropped path so the strip and the pager show the edited image; the
     * pager views are cleared and init rebuilds the adapter at the same selected position.
     */
    private fun onRequestPictureCropResult(data: Intent) {
        val imagePath = data.getStringExtra("imagePath")
        if (!imagePath.isNullOrEmpty()) {
            imgSlideAdapter.getSelectedAttachment()?.run {
                this.attachment_url = imagePath
                this.thumbnail_url = imagePath
                imgSlideAdapter.notifyItemChanged(imgSlideAdapter.getSelectedPosition())
                pager?.removeAllViewsInLayout()
                pager?.removeAllViews()
                init(imgSlideAdapter.getSelectedPosition(), imgSlideAdapter.items!!)
            }
        }
    }

    /**
     * Requests camera and both storage permissions together under the REQUEST_CAMERA code.
     */
    private fun requestPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this.mActivity!!, Manifest.permission.CAMERA
            )
            || ActivityCompat.shouldShowRequestPermissionRationale(
                this.mActivity!!, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            || ActivityCompat.shouldShowRequestPermissionRationale(
                this.mActivity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {

            ActivityCompat.requestPermissions(
                this.mActivity!!,
                PERMISSIONS_CAMERA, PermissionRequestEnum.REQUEST_CAMERA.toInt()
            )
        } else {

            ActivityCompat.requestPermissions(
                this.mActivity!!,
                PERMISSIONS_CAMERA, PermissionRequestEnum.REQUEST_CAMERA.toInt()
            )
        }
    }

    /**
     * Binds a new ImageGalleryAdapter for the given list, jumps to position, and adds a listener
     * that keeps the title, mPosition and thumbnail selection and scroll in line with the visible
     * page.
     */
    private fun init(position: Int, attachments: ArrayList<Attachments>) {
        imageGalleryAdapter =
            ImageGalleryAdapter(attachments)
        pager?.adapter = imageGalleryAdapter
        pager?.currentItem = position

        pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            // During a drag, position is the leftmost page currently visible.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { mPosition = position }

            override fun onPageSelected(i: Int) {
                setTitleText(i, attachments)
                mPosition = i

                try {
                    imgSlideAdapter.setSelectedPosition(i)
                    recyclerViewSlidePictures.scrollToPosition(i)
                } catch (e: Exception) {
                    Log.e(TAG, "onPageSelected >>> ${e.message}")
                }
            }
        })
    }

    /**
     * Up navigation acts like back; since setResult is called only by the accept button, the
     * caller receives RESULT_CANCELED and no lists.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Intent keys and the request code for callers that launch this screen.
     */
    companion object {

        const val GALLERY_REQUEST_CODE = 20204
        const val KEY_PARCELABLE_ATTACHMENTS_LIST = "key_parcelable_attachments_list"
        const val KEY_PICTURE_START_VIEW_POSITION = "position"
        const val KEY_EDIT_GALLERY = "isEdit"
        const val KEY_ADD_NEW_ALL = "isAddNewAll"

        /**
         * The same three permissions that the edit button checks before cropping.
         */
        private val PERMISSIONS_CAMERA =
            arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)

    }

    /**
     * Log tag for most error logs in this class.
     */
    private val TAG = "ImageGalleryActivity"

}
