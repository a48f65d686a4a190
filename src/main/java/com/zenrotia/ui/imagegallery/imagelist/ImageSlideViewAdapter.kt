/*
 * Binds a list of Attachments into picture rows for a RecyclerView and tracks one selected
 * position. Callers set items and a listener. Taps on a row and on its remove button go to the
 * listener with the row's current position. setSelectedPosition rewrites the state field of the
 * old and new items and requests rebinds. bindView then turns that state into the selection border
 * and the progress spinner.
 */
package com.zenrotia.ui.imagegallery.imagelist

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrotia.R
import com.zenrotia.ui.gallery.Attachments
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.loadGlideThumbnail
import com.zenrotia.utils.setVisible
import com.zenrotia.utils.visible

class ImageSlideViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller owns this list and the adapter reads it directly; a null list counts as empty in
     * getItemCount.
     */
    var items: ArrayList<Attachments>? = null
    /**
     * Null means nothing has been chosen yet; getSelectedPosition and getSelectedAttachment then
     * fall back to index 0.
     */
    var selectedItemPosition: Int? = null
    var picturesAdapterListener: ImageAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PICTURE -> {
                val view = parent.inflate(R.layout.item_image_gallery, parent)
                val holder = ImageViewHolder(view)
                holder.itemView.findViewById<ImageView>(R.id.buttonRemove).setOnClickListener {
                    // adapterPosition is read at click time, so a row shifted by earlier removals
                    // reports its current index; NO_POSITION, while a change is still pending, is
                    // ignored.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION)
                        return@setOnClickListener
                    picturesAdapterListener?.onRemovePictureClick(holder.adapterPosition)
                }
                holder.itemView.setOnClickListener {
                    if (holder.adapterPosition == RecyclerView.NO_POSITION)
                        return@setOnClickListener
                    picturesAdapterListener?.onPictureClicked(holder.adapterPosition)
                }
                holder
            }

            else ->
                throw IllegalArgumentException("Unexpected viewType - $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> {
                // RecyclerView only binds positions below getItemCount, which is 0 when items is
                // null.
                holder.bindView(items!![position])
            }
        }
    }

    /**
     * Every row is a picture, which is the only type onCreateViewHolder accepts; any other type
     * throws.
     */
    override fun getItemViewType(position: Int): Int =
        VIEW_TYPE_PICTURE

    override fun getItemCount() = items?.size ?: 0

    /**
     * Any exception, such as get(0) on an empty list, is logged and turned into a null result
     * instead of propagating.
     */
    fun getSelectedAttachment(): Attachments? = try {
        selectedItemPosition?.let { items?.get(it) } ?: items?.get(0)
    } catch (e: Exception) {
        Log.e("ImageSlideViewAdapter", "getSelectedAttachment >>> ${e.message}")
        null
    }

    fun getSelectedPosition(): Int =
        selectedItemPosition ?: 0

    fun getAllItems(): ArrayList<Attachments>? =
        items

    fun setSelectedPosition(position: Int) {
        // The old index is reset only while it is still below itemCount; for example, an old index
        // of 4 with 3 items left is skipped rather than indexed.
        selectedItemPosition?.let {
            if (it < itemCount) {
                items?.get(it)?.state = Attachments.State.DEFAULT
                notifyItemChanged(it)
            }
        }
        selectedItemPosition = position
        items?.get(position)?.state = Attachments.State.SELECTED
        // Both the old and new rows are rebound, so bindView hides one border and shows the other.
        notifyItemChanged(position)
    }

    fun setPicturesAdapterListener1(imageAdapterListener: ImageAdapterListener) {
        this.picturesAdapterListener = imageAdapterListener
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bindView(item: Attachments) {
            // A recycled holder still shows (or is still loading) the previous item's picture, so
            // an item without a thumbnail puts the placeholder back.
            if (item.thumbnail_url.isNullOrEmpty())
                Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.imageView))
            item.thumbnail_url?.let {
                if (it.isNotEmpty()) {
                    if (it.lowercase().contains("http")) {
                        itemView.findViewById<ImageView>(R.id.imageView).loadGlideThumbnail(
                            item.thumbnail_url,
                            200
                        )
                    } else {
                        itemView.findViewById<ImageView>(R.id.imageView).loadGlideThumbnail(item.thumbnail_url, 200)
                    }
                }
            }

            // The spinner shows only for LOADING and the border only for SELECTED; DEFAULT and
            // null hide both.
            itemView.findViewById<ProgressBar>(R.id.progress)
                .setVisible(item.state == Attachments.State.LOADING)
            if (item.state == Attachments.State.SELECTED) {
                itemView.findViewById<View>(R.id.borderV).visible()
            } else {
                itemView.findViewById<View>(R.id.borderV).gone()
            }

        }
    }


    companion object {
        val VIEW_TYPE_PICTURE = 1
    }

    interface ImageAdapterListener {
        fun onRemovePictureClick(position: Int)

        fun onPictureClicked(position: Int)
    }

}
