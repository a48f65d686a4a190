/*
 * A vertical LinearLayout for a toolbar area that reads two styled attributes in its constructor
 * and then lays itself out in init. init inserts a spacer view with the status-bar height at the
 * top, paints the gradient unless the status bar is transparent, adds elevation when fakeShadow is
 * set, and replaces its own layout params. getToolbar finds the Toolbar lazily among the direct
 * children, or as the first child of an AppBarLayout, and caches it in mToolbar.
 */
package ua.midanor.b2b.core_ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import ua.midanor.b2b.core_ui.R

class ToolbarGradientLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr : Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Cache for getToolbar; it stays null until a scan finds a Toolbar, so every call scans again
     * until one is found.
     */
    private var mToolbar: Toolbar? = null
    /**
     * Defaults to true when the attribute is absent; it is assigned before init runs because init
     * reads it.
     */
    private val mFakeShadow: Boolean

    init {
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarGradientLayout, 0, 0)
        val isTransparent =
            a.getBoolean(R.styleable.ToolbarGradientLayout_statusBarTransparent, false)
        mFakeShadow = a.getBoolean(R.styleable.ToolbarGradientLayout_fakeShadow, true)
        // The TypedArray is recycled right after both booleans are read; nothing reads it
        // afterwards.
        a.recycle()
        init(isTransparent)
    }

    private fun init(transparentStatusBar: Boolean) {
        orientation = VERTICAL
        val v = View(context)
        // The spacer's height is the status_bar_margin dimension truncated to whole pixels, for
        // example 24.6px becomes 24.
        v.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.status_bar_margin).toInt())
        if (!transparentStatusBar)
            this.setBackgroundResource(R.drawable.view_gradient)

        if (mFakeShadow) {
            ViewCompat.setElevation(this, resources.getDimension(R.dimen.toolbar_gradient_elevation))
        }

        val childCount = childCount
        if (childCount > 0) {
            var index = 0
            while (index < childCount) {
                val view = getChildAt(index++)
                // Only the first direct Toolbar child gets the gradient; the break stops the scan
                // there.
                if (view is Toolbar) {
                    view.setBackgroundResource(R.drawable.view_gradient)
                    break
                }
            }
        }

        // The spacer is added at index 0 after the scan, so the scan's indices refer only to the
        // original children.
        this.addView(v, 0)
        val lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.bottomMargin = resources.getDimension(R.dimen.status_bar_margin).toInt()
        // Overwrites any layout params the view had, giving it full width, wrapped height and a
        // bottom margin equal to the status-bar dimension.
        this.layoutParams = lp
    }

    fun getToolbar(): Toolbar? {
        if (mToolbar != null) {
            return mToolbar
        }
        val childCount = childCount
        if (childCount > 0) {
            var index = 0
            // The loop does not stop on a match, so when several children qualify, the last one
            // found is cached.
            while (index < childCount) {
                val view = getChildAt(index++)
                if (view is Toolbar) {
                    mToolbar = view
                } else if (view is AppBarLayout) {
                    val appBarLayout = view
                    // Only the AppBarLayout's first child is checked; a Toolbar at any other
                    // position inside it is not found.
                    if (appBarLayout.getChildAt(0) is Toolbar) {
                        val child = appBarLayout.getChildAt(0) as Toolbar
                        mToolbar = child
                    }
                }
            }
        }
        return mToolbar
    }
}
