/*
 * Provides a vertical LinearLayout that inserts a spacer view as tall as status_bar_margin above
 * its content. It also gives itself wrap-content layout params with a bottom margin of that same
 * height. The statusBarTransparent attribute decides whether its own background is set to
 * md_transparent, and fakeShadow is read and kept. getToolbar finds and caches a Toolbar, either a
 * direct child or the first child of an AppBarLayout.
 */
package ua.midanor.b2b.core_ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import ua.midanor.b2b.core_ui.R;

public class ToolbarTransparentLayout extends LinearLayout {

    private final boolean mFakeShadow;
    private Toolbar mToolbar;

    public ToolbarTransparentLayout(Context context) {
        this(context, null);
    }

    public ToolbarTransparentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarTransparentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both values are copied out before recycling, because the TypedArray must not be read
        // after recycle.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarGradientLayout, 0, 0);
        boolean statusBarTransparent = a.getBoolean(R.styleable.ToolbarGradientLayout_statusBarTransparent, false);
        mFakeShadow = a.getBoolean(R.styleable.ToolbarGradientLayout_fakeShadow, true);
        a.recycle();
        init(statusBarTransparent);
    }

    private void init(boolean statusBarTransparent) {
        setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.status_bar_margin));
        View main = new View(getContext());
        main.setLayoutParams(params);
        if (!statusBarTransparent) {
            setBackgroundResource(R.drawable.md_transparent);
        }
        // This runs inside the constructor, so it sees only the children present at that moment.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                child.setBackgroundResource(R.drawable.md_transparent);
                break;
            }
        }
        // Index 0 keeps the spacer above every child added later.
        addView(main, 0);

        LinearLayout.LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin matches the spacer height, so a 24px status_bar_margin gives a 24px spacer
        // and a 24px bottom margin.
        params1.bottomMargin = (int) getResources().getDimension(R.dimen.status_bar_margin);
        setLayoutParams(params1);
    }

    public Toolbar getToolbar() {
        if (mToolbar != null) {
            return mToolbar;
        }
        // The loop does not break, so the last matching child wins. Only a non-null result is
        // cached, so later calls search again until a toolbar is found.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                mToolbar = (Toolbar) child;
            } else if (child instanceof AppBarLayout) {
                ViewGroup viewGroup = (ViewGroup) child;
                // Only the AppBarLayout's first child is checked.
                if (viewGroup.getChildAt(0) instanceof Toolbar) {
                    mToolbar = (Toolbar) viewGroup.getChildAt(0);
                }
            }
        }
        return mToolbar;
    }
}
