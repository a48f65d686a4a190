package com.zenrotia.imagepicker.ui

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.imagepicker.Picker
import com.zenrotia.imagepicker.R
import com.zenrotia.imagepicker.databinding.ActivityPickerBinding
import com.zenrotia.imagepicker.databinding.AlbumListItemBinding
import com.zenrotia.imagepicker.databinding.FragmentMediaSelectionBinding
import com.zenrotia.imagepicker.databinding.MediaGridItemBinding
import com.zenrotia.imagepicker.databinding.PhotoCaptureItemBinding
import com.zenrotia.imagepicker.internal.entity.Album
import com.zenrotia.imagepicker.internal.entity.Item
import com.zenrotia.imagepicker.internal.entity.SelectionSpec
import com.zenrotia.imagepicker.internal.model.AlbumCollectionPresenter
import com.zenrotia.imagepicker.internal.model.AlbumMediaCollectionPresenter
import com.zenrotia.imagepicker.internal.ui.widget.CheckView
import com.zenrotia.imagepicker.internal.ui.widget.MediaGrid
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The picker: the albums in the toolbar, the chosen album's images in a grid (with a camera tile
 * first in "all" when capture is on), the preview, "original" and apply buttons below.
 * Set up by [SelectionSpec]; answers with the picked Uris and paths (see [Picker.obtainResult]).
 */
class PickerActivity : AppCompatActivity(), AlbumCollectionPresenter.AlbumCallbacks,
    AlbumMediaCollectionPresenter.AlbumMediaCallbacks {

    private val spec = SelectionSpec.getInstance()
    private lateinit var binding: ActivityPickerBinding
    private val albumPresenter = AlbumCollectionPresenter()
    private val mediaPresenter = AlbumMediaCollectionPresenter()
    private val albums = ArrayList<Album>()
    private val items = ArrayList<Item>()
    private val selected = ArrayList<Item>()
    private val adapter = MediaAdapter()
    private var originalEnabled = false
    private var captureFile: File? = null
    private var cellSize = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = spec.orientation
        super.onCreate(savedInstanceState)
        binding = ActivityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val spanCount = if (spec.gridExpectedSize > 0)
            (resources.displayMetrics.widthPixels.toFloat() / spec.gridExpectedSize).roundToInt().coerceAtLeast(1) else 3
        cellSize = (resources.displayMetrics.widthPixels / spanCount * spec.thumbnailScale).toInt()
        FragmentMediaSelectionBinding.inflate(layoutInflater, binding.container, true).recyclerview.also {
            it.layoutManager = GridLayoutManager(this, spanCount)
            it.adapter = adapter
        }
        binding.buttonApply.setOnClickListener { finishWithResult() }
        binding.buttonPreview.setOnClickListener {
            startActivityForResult(
                Intent(this, MediaPreviewActivity::class.java)
                    .putParcelableArrayListExtra(MediaPreviewActivity.EXTRA_URIS, ArrayList(selected.map { it.contentUri })),
                REQUEST_CODE_PREVIEW
            )
        }
        binding.originalLayout.visibility = if (spec.originalable) View.VISIBLE else View.GONE
        binding.originalLayout.setOnClickListener { setOriginal(!originalEnabled) }
        binding.selectedAlbum.setOnClickListener { showAlbums(it) }
        updateBottomToolbar()

        albumPresenter.onCreate(this, this)
        albumPresenter.onRestoreInstanceState(savedInstanceState)
        if (spec.captureStrategy != null) savedInstanceState?.getString(STATE_CAPTURE_FILE)?.let { captureFile = File(it) }
        mediaPresenter.onCreate(this, this)
        albumPresenter.loadAlbums()
        if (albums.isEmpty() || albums.all { it.isEmpty } && !spec.capture) showEmpty()
        else selectAlbum(albumPresenter.currentSelection.coerceIn(0, albums.size - 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        albumPresenter.onSaveInstanceState(outState)
        captureFile?.let { outState.putString(STATE_CAPTURE_FILE, it.absolutePath) }
    }

    override fun onDestroy() {
        albumPresenter.onDestroy()
        mediaPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onAlbumLoad(cursor: Cursor) {
        albums.add(Album.valueOf(cursor))
    }

    override fun onAlbumReset() {
        albums.clear()
    }

    override fun onAlbumMediaLoad(cursor: Cursor?) {
        cursor?.let { items.add(Item.valueOf(it)) }
    }

    override fun onAlbumMediaReset() {
        items.clear()
    }

    private fun showEmpty() {
        binding.container.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun selectAlbum(position: Int) {
        albumPresenter.setStateCurrentSelection(position)
        val album = albums[position]
        binding.selectedAlbum.text = album.displayName
        items.clear()
        mediaPresenter.load(album, spec.capture)
        adapter.notifyDataSetChanged()
    }

    private fun showAlbums(anchor: View) {
        val popup = ListPopupWindow(this)
        popup.anchorView = anchor
        popup.setAdapter(object : ArrayAdapter<Album>(this, 0, albums) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val row = convertView?.let { AlbumListItemBinding.bind(it) }
                    ?: AlbumListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                val album = albums[position]
                row.albumName.text = album.displayName
                row.albumMediaCount.text = album.count.toString()
                album.coverUri?.let { spec.imageEngine.loadThumbnail(context, cellSize, null, row.albumCover, it) }
                return row.root
            }
        })
        popup.setOnItemClickListener { _, _, position, _ ->
            selectAlbum(position)
            popup.dismiss()
        }
        popup.show()
    }

    /** Adds or drops the item, as the limit and the filters allow; false when it was refused. */
    private fun toggle(item: Item): Boolean {
        if (!selected.remove(item)) {
            val cause = when {
                selected.size >= spec.maxSelectable -> getString(R.string.picker_error_over_count, spec.maxSelectable)
                else -> spec.filters.firstNotNullOfOrNull { it.filter(this, item) }?.message
            }
            if (cause != null) {
                Toast.makeText(this, cause, Toast.LENGTH_SHORT).show()
                return false
            }
            selected.add(item)
        }
        if (originalEnabled && oversized() > 0) setOriginal(false)
        adapter.notifyDataSetChanged()
        updateBottomToolbar()
        spec.onSelectedListener?.invoke(selected.map { it.contentUri }, selected.mapNotNull { it.path })
        return true
    }

    private fun oversized() = selected.count { it.size > spec.originalMaxSize * 1024L * 1024L }

    private fun setOriginal(enable: Boolean) {
        if (enable && oversized() > 0) {
            Toast.makeText(this, getString(R.string.picker_error_over_original_size, spec.originalMaxSize), Toast.LENGTH_SHORT).show()
            return
        }
        originalEnabled = enable
        binding.original.checked = enable
        spec.onCheckedListener?.invoke(enable)
    }

    private fun updateBottomToolbar() {
        val count = selected.size
        binding.buttonApply.isEnabled = count > 0
        binding.buttonPreview.isEnabled = count > 0
        binding.buttonApply.text = getString(R.string.picker_button_apply, count)
    }

    private fun finishWithResult(uris: List<Uri> = selected.map { it.contentUri }, paths: List<String> = selected.mapNotNull { it.path }) {
        setResult(
            Activity.RESULT_OK, Intent()
                .putParcelableArrayListExtra(Picker.EXTRA_RESULT_SELECTION, ArrayList(uris))
                .putStringArrayListExtra(Picker.EXTRA_RESULT_SELECTION_PATH, ArrayList(paths))
                .putExtra(Picker.EXTRA_RESULT_ORIGINAL_ENABLE, originalEnabled)
        )
        finish()
    }

    /** Opens the camera on a new file of the capture strategy's folder. */
    private fun capture() {
        val strategy = spec.captureStrategy ?: return
        val root = if (strategy.isPublic) Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        else getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val dir = File(root, strategy.directory ?: "").apply { mkdirs() }
        val file = File(dir, "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(packageManager) == null) return
        captureFile = file
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, strategy.authority, file))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_CODE_CAPTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CODE_CAPTURE) {
            val file = captureFile ?: return
            MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, null)
            finishWithResult(listOf(FileProvider.getUriForFile(this, spec.captureStrategy!!.authority, file)), listOf(file.absolutePath))
        } else if (requestCode == REQUEST_CODE_PREVIEW && data != null) {
            val kept = data.getParcelableArrayListExtra<Uri>(MediaPreviewActivity.EXTRA_URIS) ?: return
            selected.filter { it.contentUri !in kept }.forEach { toggle(it) }
            if (data.getBooleanExtra(MediaPreviewActivity.EXTRA_APPLY, false)) finishWithResult()
        }
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int) = if (items[position].isCapture) TYPE_CAPTURE else TYPE_MEDIA

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = if (viewType == TYPE_CAPTURE) PhotoCaptureItemBinding.inflate(inflater, parent, false).root.also {
                it.setOnClickListener { capture() }
            } else MediaGridItemBinding.inflate(inflater, parent, false).root.also {
                it.setOnMediaGridClickListener({ item -> toggle(item) }, { item -> toggle(item) })
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val grid = holder.itemView as? MediaGrid ?: return
            val item = items[position]
            grid.bindMedia(item, cellSize)
            val index = selected.indexOf(item)
            grid.checkView.checked = index >= 0
            grid.checkView.checkedNum = if (index >= 0) index + 1 else CheckView.UNCHECKED
            grid.checkView.isEnabled = index >= 0 || selected.size < spec.maxSelectable
        }
    }

    companion object {
        private const val TYPE_CAPTURE = 1
        private const val TYPE_MEDIA = 2
        private const val REQUEST_CODE_CAPTURE = 24
        private const val REQUEST_CODE_PREVIEW = 23
        private const val STATE_CAPTURE_FILE = "state_capture_file"
    }
}
