/*
 * A vertical LinearLayout that sets up a toolbar area once, in its constructor. It reads two flags
 * from the ToolbarGradientLayout styleable and applies a gradient background unless the status bar
 * is transparent, plus an optional 4 dp elevation. It also inserts a spacer of status_bar_margin
 * height as its first child. getToolbar looks for a Toolbar among its direct children or as the
 * first child of a direct AppBarLayout child, and caches it.
 */
package com.zenrotia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrotia.R;
import com.zenrotia.utils.ExFunctionsKt;

public class ToolbarGradientLayout extends LinearLayout {

    /**
     * Read once in the constructor; it defaults to true, so elevation is applied unless a layout
     * sets the attribute to false.
     */
    private final boolean mFakeShadow;

    /**
     * Cache for getToolbar; once non-null it is returned without searching again, even if the
     * children change later.
     */
    private Toolbar mToolbar;

    public ToolbarGradientLayout(Context context) {
        this(context, null);
    }

    public ToolbarGradientLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarGradientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ToolbarGradientLayout, 0, 0);

        boolean isTransparentStatusBar;
        try {
            // Styleable indices: 1 is the transparent status bar flag, 0 the fake shadow flag
            isTransparentStatusBar = a.getBoolean(1,
                    false);
            mFakeShadow = a.getBoolean(0,
                    true);
        } finally {
            // Recycling in finally returns the TypedArray to its pool even if a read throws.
            a.recycle();
        }

        init(isTransparentStatusBar);
    }

    private void init(boolean isTransparentStatusBar) {
        setOrientation(LinearLayout.VERTICAL);

        View spaceView = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.status_bar_margin));
        spaceView.setLayoutParams(layoutParams);

        if (!isTransparentStatusBar) setBackgroundResource(R.drawable.view_gradient);
        if (mFakeShadow) {
            ViewCompat.setElevation(this, ExFunctionsKt.dpToPx(4, getContext()));
        }

        // Styles only the first direct Toolbar child present at this point; the break stops the
        // search there.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof Toolbar) {
                v.setBackgroundResource(R.drawable.view_gradient);
                break;
            }
        }

        // Index 0 puts the spacer above every other child, pushing the content down by the status
        // bar margin.
        addView(spaceView, 0);

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin equals the spacer height, so the status bar margin appears once above
        // the content and once below this layout.
        lParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.status_bar_margin));
        setLayoutParams(lParams);
    }

    public Toolbar getToolbar() {
        // The loop has no break, so when several children match, the last one wins. A Toolbar
        // deeper than the first child of an AppBarLayout is not found, and null is returned if
        // nothing matches.
        if (mToolbar != null) return mToolbar;

        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof Toolbar) {
                mToolbar = (Toolbar) v;
            } else if (v instanceof AppBarLayout) {
                ViewGroup appBar = (ViewGroup) v;
                if (appBar.getChildAt(0) instanceof Toolbar) {
                    mToolbar = (Toolbar) appBar.getChildAt(0);
                }
            }
        }

        return mToolbar;
    }
}
