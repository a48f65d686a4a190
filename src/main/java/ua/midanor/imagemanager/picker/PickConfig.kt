/*
 * Holds the picker's settings, and building them also opens the picker. build() starts
 * PickPhotosActivity for a result under PICK_REQUEST_CODE, passing only the span count and the
 * toolbar colour as extras. The remaining settings are kept only on the returned PickConfig.
 */
package ua.midanor.imagemanager.picker

import android.app.Activity
import android.content.Intent

/**
 * Settings of the photo picker. [Builder.build] opens [PickPhotosActivity], which answers request
 * [PICK_REQUEST_CODE] with the picked photo's content Uri as the result's data.
 */
class PickConfig private constructor(
    val pickMode: Int,
    val spanCount: Int,
    val checkImage: Boolean,
    val useCursorLoader: Boolean,
    val toolbarColor: Int
) {

    class Builder(private val activity: Activity) {
        private var pickMode = MODE_SINGLE_PICK
        /**
         * The number of grid columns. The activity falls back to the same 4 when the extra is
         * missing.
         */
        private var spanCount = 4
        private var checkImage = false
        private var useCursorLoader = true
        /**
         * 0 stands for no colour: the activity leaves its toolbar as it is when it reads 0.
         */
        private var toolbarColor = 0

        fun pickMode(pickMode: Int) = apply { this.pickMode = pickMode }

        fun spanCount(spanCount: Int) = apply { this.spanCount = spanCount }

        fun checkImage(checkImage: Boolean) = apply { this.checkImage = checkImage }

        fun useCursorLoader(useCursorLoader: Boolean) = apply { this.useCursorLoader = useCursorLoader }

        /** A colour resource for the picker's toolbar. */
        fun toolbarColor(toolbarColor: Int) = apply { this.toolbarColor = toolbarColor }

        /**
         * Every call starts another picker, so calling build() twice opens two screens.
         */
        fun build(): PickConfig {
            val config = PickConfig(pickMode, spanCount, checkImage, useCursorLoader, toolbarColor)
            val intent = Intent(activity, PickPhotosActivity::class.java)
                .putExtra(EXTRA_SPAN_COUNT, spanCount)
                .putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor)
            // The answer comes to this activity's onActivityResult under PICK_REQUEST_CODE. A Uri
            // is returned only on RESULT_OK.
            activity.startActivityForResult(intent, PICK_REQUEST_CODE)
            return config
        }
    }

    companion object {
        const val MODE_SINGLE_PICK = 1
        const val PICK_REQUEST_CODE = 10607
        const val EXTRA_SPAN_COUNT = "extra_span_count"
        const val EXTRA_TOOLBAR_COLOR = "extra_toolbar_color"
    }
}
