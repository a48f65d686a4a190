/*
 * GingerScroller variant whose computeScrollOffset returns the inherited mScroller's
 * computeScrollOffset result directly.
 */
package ua.midanor.imagemanager.cropper.photoview.scrollerproxy

import android.content.Context

class IcsScroller(context: Context)
    : GingerScroller(context) {

    override fun computeScrollOffset(): Boolean {
        return mScroller.computeScrollOffset()
    }

}
