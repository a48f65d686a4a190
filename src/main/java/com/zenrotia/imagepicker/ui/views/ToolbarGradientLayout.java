/*
 * Builds a vertical toolbar container whose first child is a blank spacer as tall as the
 * status_bar_margin dimension, so children added after construction sit below it. XML attributes
 * set the look: unless statusBarTransparent is set, the container gets the gradient drawable, and
 * unless fakeShadow is false, it is raised by 4dp of elevation. getToolbar later finds and caches
 * the Toolbar inside, either as a direct child or as the first child of an AppBarLayout.
 */
package com.zenrotia.imagepicker.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrotia.imagepicker.R;
import com.zenrotia.imagepicker.utils.ExFunctionsKt;

public class ToolbarGradientLayout extends LinearLayout {

    private final boolean mFakeShadow;

    public ToolbarGradientLayout(Context context) {
        this(context, null);
    }

    public ToolbarGradientLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarGradientLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Both flags are read before init because init needs them, and the TypedArray is recycled
        // as soon as they are read.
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
            setBackgroundResource(R.drawable.view_gradient);
        }
        if (mFakeShadow) {
            ViewCompat.setElevation(this, ExFunctionsKt.dpToPx(4, getContext()));
        }

        // Only children already present at this point are scanned; the first direct Toolbar gets
        // the gradient, and the break leaves any later ones unchanged.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                child.setBackgroundResource(R.drawable.view_gradient);
                break;
            }
        }

        // Index 0 puts the spacer above every other child.
        addView(statusBarMarginView, 0);

        // Bottom margin equal to the status bar height.
        MarginLayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) getResources().getDimension(R.dimen.status_bar_margin);
        setLayoutParams(params);
    }

    private Toolbar mToolbar;

    public Toolbar getToolbar() {
        // A found Toolbar is cached, but a null result is not, so a call that finds nothing scans
        // the children again next time.
        if (mToolbar != null) {
            return mToolbar;
        }
        // The loop has no break, so the last match wins; for children [spacer, AppBarLayout whose
        // first child is a Toolbar] it returns that inner Toolbar.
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
