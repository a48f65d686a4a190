package com.zenrotia.imagepicker

/**
 * The media types the picker can show, by MIME type name and file extensions.
 */
enum class MimeType(val mimeTypeName: String, private val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")),
    PNG("image/png", setOf("png")),
    GIF("image/gif", setOf("gif")),
    BMP("image/x-ms-bmp", setOf("bmp")),
    WEBP("image/webp", setOf("webp"));

    override fun toString() = mimeTypeName

    companion object {
        @JvmStatic
        fun ofImage(): Set<MimeType> = setOf(JPEG, PNG, GIF, BMP, WEBP)

        @JvmStatic
        fun isImage(mimeType: String?) = mimeType?.startsWith("image") == true

        @JvmStatic
        fun isGif(mimeType: String?) = mimeType == GIF.mimeTypeName
    }
}
