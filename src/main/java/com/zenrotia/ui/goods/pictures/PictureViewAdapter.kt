/*
 * Backs a picture strip whose first cell is an add-picture button, followed by one cell per entry
 * in items. A click on a cell reports its item index to the listener, and a drag move swaps
 * entries in items. Each picture cell loads a thumbnail and shows a spinner or a retry overlay
 * from the entry's upload state. items can stay null, leaving just the button, but it must be set
 * before any picture cell is bound or moved.
 */
package com.zenrotia.ui.goods.pictures

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrotia.R
import com.zenrotia.ui.goods.product.ProductDetailsView
import com.zenrotia.utils.inflate
import com.zenrotia.utils.loadGlideThumbnail
import com.zenrotia.utils.setVisible
import java.util.Collections

class PictureViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ProductDetailsView.PictureTouchHelperAdapter {
    var items: ArrayList<PictureViewModel>? = null
    var picturesAdapterListener: PicturesAdapterListener? = null
    var onDragStartListener: ProductDetailsView.OnStartDragListener? = null

    // Position 0 holds the add-picture button, so item indices are shifted by one
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_PICTURE -> {
                val holder = PictureViewHolder(parent.inflate(R.layout.item_picture, parent))
                holder.itemView.findViewById<ImageView>(R.id.buttonRemove).setOnClickListener {
                    // adapterPosition is NO_POSITION while the cell is being removed, so such taps
                    // are ignored; otherwise adapter position 3 reports item index 2.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION)
                        picturesAdapterListener?.onRemovePictureClick(holder.adapterPosition - 1)
                }
                holder.itemView.setOnClickListener {
                    if (holder.adapterPosition != RecyclerView.NO_POSITION)
                        picturesAdapterListener?.onPictureClicked(holder.adapterPosition - 1)
                }
                holder.itemView.isLongClickable = true

                return holder
            }

            VIEW_TYPE_ADD_PICTURE_BUTTON -> {
                val holder =
                    AddPictureViewHolder(parent.inflate(R.layout.item_add_picture, parent))
                holder.itemView.findViewById<View>(R.id.areaForClick).setOnClickListener {
                    picturesAdapterListener?.onAddNewPictureClick()
                }
                return holder
            }
            else -> {
                // getItemViewType returns only the two known types.
                throw IllegalArgumentException("Unexpected viewType - $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The button holder has nothing to bind; only picture cells read items, at position minus
        // one.
        when (holder) {
            is PictureViewHolder -> {
                val item = items!![position - 1]
                holder.bindView(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_ADD_PICTURE_BUTTON
            else -> VIEW_TYPE_PICTURE
        }
    }

    override fun getItemCount(): Int {
        // Null or empty items still give a count of 1, for the button.
        return (items?.size ?: 0) + 1
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Both positions must be picture cells, so at least 1: dragging from 2 to 3 swaps items[1]
        // and items[2]. A swap matches notifyItemMoved for one-step moves between neighbours.
        Collections.swap(items!!, fromPosition - 1, toPosition - 1)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemDismiss(position: Int) {
    }

    class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(item: PictureViewModel) {
            // A local URI wins over the remote thumbnail when both are set.
            if (item.localUri != null) {
                itemView.findViewById<ImageView>(R.id.imageView).loadGlideThumbnail(
                    item.localUri,
                    200
                )
            } else if (!item.remoteThumbnailUrl.isNullOrEmpty()) {
                itemView.findViewById<ImageView>(R.id.imageView).loadGlideThumbnail(
                    item.remoteThumbnailUrl,
                    200
                )
            } else {
                // A recycled holder still shows the previous picture; the placeholder goes back.
                Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.imageView))
            }
            // LOADING shows only the spinner, FAILED_TO_UPLOAD shows the retry button and the
            // error background, and UPLOADED or a null state hides all three. Each view is set
            // explicitly because holders are recycled.
            itemView.findViewById<ProgressBar>(R.id.progress)
                .setVisible(item.state == PictureViewModel.State.LOADING)
            itemView.findViewById<ImageView>(R.id.buttonRetryUpload)
                .setVisible(item.state == PictureViewModel.State.FAILED_TO_UPLOAD)
            itemView.findViewById<View>(R.id.backgroundForError)
                .setVisible(item.state == PictureViewModel.State.FAILED_TO_UPLOAD)
        }
    }

    class AddPictureViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface PicturesAdapterListener {
        fun onAddNewPictureClick()
        fun onPictureClicked(position: Int)
        fun onRemovePictureClick(position: Int)
    }

    companion object {
        val VIEW_TYPE_ADD_PICTURE_BUTTON = 0
        val VIEW_TYPE_PICTURE = 1
    }

}
