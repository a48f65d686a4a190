/*
 * Builds a swipe row on a ViewDragHelper. Touches go to the helper through onInterceptTouchEvent
 * and onTouchEvent. The callback allows dragging only the last child and clamps its left edge
 * between minus the first child's width and 0. On release it snaps the row open or shut.
 * computeScroll then advances that snap frame by frame until it ends. Children are looked up on
 * every call rather than cached, so adding or removing children takes effect at once.
 */
package com.zenrotia.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose last child (the main view) can be dragged to the left to reveal the first child (the
 * secondary view, such as the block or delete actions) beneath it. Released past half of the
 * secondary view's width it stays open, otherwise it closes. With a single child it is a plain
 * FrameLayout.
 */
public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0f is the helper's usual touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return getChildCount() > 1 && child == mainView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // For example, with a secondary width of 200, left -250 becomes -200 and left 30
                // becomes 0, so the row only moves left and never past the actions.
                return Math.max(-secondaryWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A range above 0 lets the helper capture horizontal drags. With one child it is
                // 0.
                return secondaryWidth();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // The comparison is strict and uses integer halving. With a width of 200, left
                // -120 opens the row, while exactly -100 closes it.
                boolean open = -child.getLeft() > secondaryWidth() / 2;
                // The settle only starts the motion. The invalidate makes computeScroll run and
                // keep it going.
                dragHelper.settleCapturedViewAt(open ? -secondaryWidth() : 0, child.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        });
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private int secondaryWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // With two or more children it returns true so that the rest of the gesture keeps reaching
        // the drag helper.
        return handled || getChildCount() > 1;
    }

    @Override
    public void computeScroll() {
        // Each call moves the captured view one frame and reports whether more frames remain.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
