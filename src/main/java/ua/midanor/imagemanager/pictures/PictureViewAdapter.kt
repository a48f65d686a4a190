/*
 * RecyclerView adapter that shows image files from a list of path strings and uses a single view
 * type. Taps on an item or its remove button are passed to PicturesAdapterListener as adapter
 * positions; the adapter changes nothing by itself. The caller assigns items, then calls
 * removeItem or updateImage to edit the list and notify the view of each change.
 */
package ua.midanor.imagemanager.pictures

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import ua.midanor.imagemanager.R
import ua.midanor.imagemanager.utils.setFromPicasso

class PictureViewAdapter(var picturesAdapterListener: PicturesAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TAG = "PictureViewAdapter"

    companion object {

        /**
         * getItemViewType always returns this value, so any other viewType reaching
         * onCreateViewHolder throws.
         */
        val VIEW_TYPE_PICTURE = 1
    }

    interface PicturesAdapterListener {

        fun onPictureClicked(position: Int)
        fun onRemovePictureClick(position: Int)

    }

    /**
     * File paths of the images; null or empty gives an item count of zero.
     */
    var items: ArrayList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            VIEW_TYPE_PICTURE -> {

                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
                val holder = PictureViewHolder(view)

                holder.itemView.findViewById<ImageView>(R.id.buttonRemove).setOnClickListener {

                    // A position of -1 means the holder is not bound to an item at the moment, for
                    // instance during a removal animation, so the tap is dropped.
                    if (holder.adapterPosition == -1) return@setOnClickListener
                    picturesAdapterListener.onRemovePictureClick(holder.adapterPosition)

                }

                holder.itemView.setOnClickListener {

                    if (holder.adapterPosition == -1) return@setOnClickListener
                    picturesAdapterListener.onPictureClicked(holder.adapterPosition)

                }

                holder.itemView.isLongClickable = true

                return holder
            }
            else -> {
                throw IllegalArgumentException("Unexpected viewType - " + viewType)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder !is PictureViewHolder) return

        if (items == null || items!!.isEmpty()) return
        holder.bindView(items!![position])
    }


    override fun getItemViewType(position: Int): Int {

        return VIEW_TYPE_PICTURE

    }

    override fun getItemCount(): Int {

        return if (items == null || items!!.isEmpty()) 0 else items!!.size

    }

    class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindView(item: String?) {
            if (item != null) {

                // Each path is read as a local file and turned into a file URI, which is loaded
                // through setFromPicasso.
                val file = Uri.fromFile(File(item))

                val image = itemView.findViewById<ImageView>(R.id.imageView)

                image.setFromPicasso(file)

            }
        }

    }

    fun removeItem(position: Int) {
        items?.let {
            if (it.isNullOrEmpty()) return

            // Positions past the end are ignored; with 3 items, position 3 does nothing.
            if (position < it.size) {
                items?.let { images -> images.removeAt(position) }
                notifyItemRemoved(position)
            }
        }
    }

    fun updateImage(path: String, startPath: String) {
        try {
            // Only the first occurrence of startPath is replaced. If startPath is absent, indexOf
            // gives -1, set throws, and the catch below logs it, leaving the list unchanged.
            val index = items?.indexOf(element = startPath)
            items?.let {
                if (it.isNullOrEmpty() || index == null) return
                if (index < it.size) {
                    items?.let { images -> images.set(index = index, element = path) }
                    notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "updateImage >>> ${e.message}")
        }
    }
}
