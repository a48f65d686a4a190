package com.zenrotia.imagepicker.internal.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zenrotia.imagepicker.databinding.MediaGridContentBinding
import com.zenrotia.imagepicker.internal.entity.Item
import com.zenrotia.imagepicker.internal.entity.SelectionSpec

/** One cell of the picker grid: the thumbnail, a GIF badge and the pick mark. */
class MediaGrid @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SquareFrameLayout(context, attrs) {

    private val content = MediaGridContentBinding.inflate(LayoutInflater.from(context), this)

    var media: Item? = null
        private set

    val checkView: CheckView get() = content.checkView

    fun bindMedia(item: Item, thumbnailSize: Int) {
        media = item
        content.gif.visibility = if (item.isGif) View.VISIBLE else View.GONE
        content.videoDuration.visibility = View.GONE
        checkView.countable = SelectionSpec.getInstance().countable
        SelectionSpec.getInstance().imageEngine.loadThumbnail(context, thumbnailSize, null, content.mediaThumbnail, item.contentUri)
    }

    fun setOnMediaGridClickListener(onThumbnail: (Item) -> Unit, onCheck: (Item) -> Unit) {
        content.mediaThumbnail.setOnClickListener { media?.let(onThumbnail) }
        checkView.setOnClickListener { media?.let(onCheck) }
    }
}
