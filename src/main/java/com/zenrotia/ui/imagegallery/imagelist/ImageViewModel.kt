/*
 * Holds one image's local URI, remote URL, remote thumbnail URL, unique id and a display state,
 * and converts it to Attachments. Equality and hashing use only the four identity fields, so the
 * same image in LOADING and SELECTED compares equal.
 */
package com.zenrotia.ui.imagegallery.imagelist

import com.zenrotia.ui.gallery.Attachments

class ImageViewModel {

    var localUri: String? = null
    var remoteUrl: String? = null
    var remoteThumbnailUrl: String? = null
    var uniqueId: Long? = null

    enum class State {
        LOADING, SELECTED, DEFAULT
    }

    var state: State? = null

    // state is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and subclasses alike.
        if (other?.javaClass != javaClass) return false

        other as ImageViewModel

        if (localUri != other.localUri) return false
        if (remoteUrl != other.remoteUrl) return false
        if (remoteThumbnailUrl != other.remoteThumbnailUrl) return false
        if (uniqueId != other.uniqueId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields as equals, with null as 0, so equal objects hash alike
        // whatever their state.
        var result = localUri?.hashCode() ?: 0
        result = 31 * result + (remoteUrl?.hashCode() ?: 0)
        result = 31 * result + (remoteThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (uniqueId?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * A null uniqueId becomes 0 and a larger Long is narrowed by toInt; localUri and state are
         * not carried over.
         */
        fun map(model: ImageViewModel): Attachments {
            return Attachments(
                model.uniqueId?.toInt() ?: 0,
                model.remoteUrl,
                "",
                model.remoteThumbnailUrl
            )
        }
    }
}
