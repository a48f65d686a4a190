/*
 * Mutable record of one product picture: its local and remote addresses, an id and an upload state
 * that the picture adapter shows. Equality ignores the state, and map turns an entry into an
 * Attachments.
 */
package com.zenrotia.ui.goods.pictures

import com.zenrotia.ui.gallery.Attachments

class PictureViewModel {
    var localUri: String? = null
    var remoteUrl: String? = null
    var remoteThumbnailUrl: String? = null
    var uniqueId: Long? = null
    var state: State? = null

    enum class State {
        LOADING,
        UPLOADED,
        FAILED_TO_UPLOAD
    }

    /**
     * state is left out: an entry that moves from LOADING to UPLOADED with unchanged URLs and id
     * still equals its earlier copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PictureViewModel

        if (localUri != other.localUri) return false
        if (remoteUrl != other.remoteUrl) return false
        if (remoteThumbnailUrl != other.remoteThumbnailUrl) return false
        if (uniqueId != other.uniqueId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = localUri?.hashCode() ?: 0
        result = 31 * result + (remoteUrl?.hashCode() ?: 0)
        result = 31 * result + (remoteThumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (uniqueId?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * A null uniqueId becomes 0, and Long.toInt keeps only the low 32 bits of larger ids.
         */
        fun map(model: PictureViewModel): Attachments {
            return Attachments(
                model.uniqueId?.toInt() ?: 0,
                model.remoteUrl,
                model.remoteUrl,
                "",
                model.remoteThumbnailUrl
            )
        }
    }
}
