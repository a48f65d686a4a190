/*
 * A vertical LinearLayout built like the gradient toolbar layout, but it applies a transparent
 * drawable instead of the gradient and adds no elevation. It reads the same two flags, inserts a
 * status_bar_margin spacer as its first child and sets a matching bottom margin on itself.
 * getToolbar searches for a Toolbar and caches the result.
 */
package com.zenrotia.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrotia.R;

public class ToolbarTransparentLayout extends LinearLayout {

    private final boolean mFakeShadow;

    /**
     * Cache for getToolbar; once set it is returned without rescanning, even if the children
     * change later.
     */
    private Toolbar mToolbar;

    public ToolbarTransparentLayout(Context context) {
        this(context, null);
    }

    public ToolbarTransparentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarTransparentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Uses the ToolbarGradientLayout styleable, so both layouts accept the same two XML
        // attributes at the same indices.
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

        // Applied only when the status bar is not transparent; with the flag on, the view keeps
        // whatever background the XML or theme gives it.
        if (!isTransparentStatusBar) setBackgroundResource(R.drawable.md_transparent);

        // Restyles only the first direct Toolbar child present during construction; the break ends
        // the search after it.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof Toolbar) {
                v.setBackgroundResource(R.drawable.md_transparent);
                break;
            }
        }

        // Index 0 puts the spacer above every other child, so the content starts below the status
        // bar margin.
        addView(spaceView, 0);

        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.status_bar_margin));
        setLayoutParams(lParams);
    }

    public Toolbar getToolbar() {
        // The last matching child wins because the loop does not break; null is returned when no
        // direct Toolbar or AppBarLayout-first Toolbar exists.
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
