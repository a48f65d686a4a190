/*
 * Reads the ids of all images in MediaStore's external collection, newest first, on the main
 * thread in onCreate, and turns each into a content Uri. The Uris fill a grid whose column count
 * and toolbar colour come from the starting intent's extras. A tap sets RESULT_OK with that Uri as
 * data and finishes; the up button finishes without setting a result.
 */
package ua.midanor.imagemanager.picker

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.midanor.imagemanager.databinding.ActivityPickPhotoBinding
import ua.midanor.imagemanager.databinding.ItemPickphotoViewBinding
import ua.midanor.imagemanager.utils.gone
import ua.midanor.imagemanager.utils.setFromPicasso

/**
 * The device's photos, newest first, in a grid; a tap returns that photo's content Uri.
 */
class PickPhotosActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPickPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A zero colour resource is skipped, since ContextCompat.getColor cannot resolve resource
        // id 0.
        intent.getIntExtra(PickConfig.EXTRA_TOOLBAR_COLOR, 0).takeIf { it != 0 }?.let {
            binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, it))
        }
        binding.recyclerview.layoutManager = GridLayoutManager(this, intent.getIntExtra(PickConfig.EXTRA_SPAN_COUNT, 4))
        binding.recyclerview.adapter = PhotosAdapter(loadPhotos())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Leaving by up sets no result, so the caller sees RESULT_CANCELED with no data.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    private fun loadPhotos(): List<Uri> {
        val photos = ArrayList<Uri>()
        // Only _ID is projected, so it is column 0. A null cursor leaves the list empty, and use
        // closes the cursor when reading ends.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Appends the row id to the collection Uri, which yields that image's content Uri.
                photos.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)))
            }
        }
        return photos
    }

    private inner class PhotosAdapter(private val photos: List<Uri>) : RecyclerView.Adapter<PhotoHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PhotoHolder(ItemPickphotoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            holder.binding.photoThumbview.setFromPicasso(photos[position])
            // The position label on each thumbnail stays hidden, since only one photo can be
            // picked.
            holder.binding.photoThumbviewPosition.gone()
            holder.binding.root.setOnClickListener {
                // The holder's position is read at tap time rather than at bind time, so a holder
                // that is reused for another row returns that row's photo.
                setResult(Activity.RESULT_OK, Intent().setData(photos[holder.bindingAdapterPosition]))
                finish()
            }
        }

        override fun getItemCount() = photos.size
    }

    private class PhotoHolder(val binding: ItemPickphotoViewBinding) : RecyclerView.ViewHolder(binding.root)
}
