/*
 * Builds a vertical toolbar container whose first child is a blank spacer as tall as the
 * status_bar_margin dimension. Unless statusBarTransparent is set, the container gets the
 * md_transparent drawable, and so does its first direct Toolbar child if one is present.
 * Attributes are read from the ToolbarGradientLayout styleable, so both layouts accept the same
 * XML attributes. getToolbar finds and caches the Toolbar, either a direct child or the first
 * child of an AppBarLayout.
 */
package com.zenrotia.imagepicker.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrotia.imagepicker.R;

public class ToolbarTransparentLayout extends LinearLayout {

    private final boolean mFakeShadow;

    public ToolbarTransparentLayout(Context context) {
        this(context, null);
    }

    public ToolbarTransparentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarTransparentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ToolbarGradientLayout, 0, 0);
        boolean isTransparent = a.getBoolean(R.styleable.ToolbarGradientLayout_statusBarTransparent, false);
        mFakeShadow = a.getBoolean(R.styleable.ToolbarGradientLayout_fakeShadow, true);
        a.recycle();

        init(isTransparent);
    }

    private void init(boolean isTransparent) {
        setOrientation(LinearLayout.VERTICAL);

        View statusBarMarginView = new View(getContext());
        statusBarMarginView.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.status_bar_margin)));

        if (!isTransparent) {
            // Applied only when statusBarTransparent is false, which is its default.
            setBackgroundResource(R.drawable.md_transparent);
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                child.setBackgroundResource(R.drawable.md_transparent);
                break;
            }
        }

        // Inserted at index 0 so the spacer stays above any child added later.
        addView(statusBarMarginView, 0);

        // Bottom margin equal to the status bar height.
        MarginLayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) getResources().getDimension(R.dimen.status_bar_margin);
        setLayoutParams(params);
    }

    private Toolbar mToolbar;

    public Toolbar getToolbar() {
        // Only a non-null Toolbar is cached; when none is found, each call rescans the children.
        if (mToolbar != null) {
            return mToolbar;
        }
        // With no break, the last matching child wins, whether it is a direct Toolbar or an
        // AppBarLayout whose first child is a Toolbar.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                mToolbar = (Toolbar) child;
            } else if (child instanceof AppBarLayout
                    && ((ViewGroup) child).getChildAt(0) instanceof Toolbar) {
                mToolbar = (Toolbar) ((ViewGroup) child).getChildAt(0);
            }
        }

        return mToolbar;
    }
}
