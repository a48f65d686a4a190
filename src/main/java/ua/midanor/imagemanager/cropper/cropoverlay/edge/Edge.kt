package ua.midanor.imagemanager.cropper.cropoverlay.edge

/**
 * Enum representing the left, top, right, and bottom editing edges of the crop window for the custom view.
 *
 */
enum class Edge {
    /**
     * Enum constants are process-wide singletons, so every crop window shares these four
     * coordinates.
     */
    LEFT, TOP, RIGHT, BOTTOM;

    /**
     * The current coordinate value for this edge.
     */
    // The coordinate to the identified side, in pixels in the context of the
    // ImageView containing the CropWindow.
    var coordinate: Float = 0f

    companion object {


        /**
         * Negative when BOTTOM sits above TOP; nothing here clamps it.
         */
        @JvmStatic
        val height: Float
            get() = BOTTOM.coordinate - TOP.coordinate


        @JvmStatic
        val width: Float
            get() = RIGHT.coordinate - LEFT.coordinate
    }
}
