/*
 * Builds a vertical LinearLayout for a toolbar area. It reads two boolean attributes from the
 * ToolbarGradientLayout styleable, then inserts an empty spacer view, one status_bar_margin tall,
 * as its first child. It gives itself a bottom margin of the same height. getToolbar finds the
 * Toolbar among its children, either directly or as the first child of an AppBarLayout, and caches
 * it.
 */
package com.zenrotia.imagecrop.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.zenrotia.imagecrop.R;

/**
 * This layout contain {@link Toolbar} with transparent margin.
 */
public class ToolbarTransparentLayout extends LinearLayout {

  /**
   * Filled lazily by getToolbar; stays null until a toolbar is found.
   */
  private Toolbar mToolbar;
  private final boolean mFakeShadow;

  public ToolbarTransparentLayout(Context context) {
    this(context, null);
  }

  public ToolbarTransparentLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ToolbarTransparentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The TypedArray must be recycled once both values are read, which the code does before init
    // runs.
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarGradientLayout, 0, 0);
    boolean statusBarTransparent = a.getBoolean(R.styleable.ToolbarGradientLayout_statusBarTransparent, false);
    mFakeShadow = a.getBoolean(R.styleable.ToolbarGradientLayout_fakeShadow, true);
    a.recycle();

    init(statusBarTransparent);
  }


  private void init(boolean statusBarTransparent) {
    setOrientation(VERTICAL);
    View transparentSpace = new View(getContext());
    // The dimension is a float in pixels; the int cast truncates it, e.g. 24.75 becomes 24.
    transparentSpace.setLayoutParams(
            new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    (int) getResources().getDimension(R.dimen.status_bar_margin)
            )
    );

    if (!statusBarTransparent) {
      this.setBackgroundResource(R.drawable.md_transparent);
    }
    for (int i = 0; i < getChildCount(); i++) {
      final View child = getChildAt(i);
      if (child instanceof Toolbar) {
        child.setBackgroundResource(R.drawable.md_transparent);
        break;
      }
    }

    // Index 0 puts the spacer before every other child, so it occupies the top of the vertical
    // stack.
    addView(transparentSpace, 0);

    MarginLayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.status_bar_margin);

    setLayoutParams(layoutParams);
  }

  /**
   * Returns the cached toolbar once found, even if children change later. When none is found it
   * returns null, and the next call searches again. The loop does not stop at a match, so the last
   * matching child wins.
   */
  public Toolbar getToolbar() {

    if (null != mToolbar) {
      return mToolbar;
    }
    for (int i = 0; i < getChildCount(); i++) {
      final View child = getChildAt(i);
      if (child instanceof Toolbar) {
        mToolbar = (Toolbar) child;
      } else if (child instanceof AppBarLayout) {
        // check if is first child of app bar layout
        final AppBarLayout appLayout = (AppBarLayout) child;
        if (appLayout.getChildAt(0) instanceof Toolbar) {
          mToolbar = (Toolbar) appLayout.getChildAt(0);
        }
      }
    }
    return mToolbar;
  }
}
