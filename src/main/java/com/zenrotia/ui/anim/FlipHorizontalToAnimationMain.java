/*
 * Two-stage flip. The first view rotates to 90 degrees, which is edge-on, and is hidden. Then the
 * target starts at -90 and rotates back to 0. Each stage takes half of the duration.
 */
package com.zenrotia.ui.anim;

import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Turns a view edge-on around its vertical axis, hides it, and turns the flip-to view in from the
 * other side in its place.
 */
public class FlipHorizontalToAnimationMain {

    private final View view;
    private View flipToView;
    private TimeInterpolator interpolator;
    /**
     * The total time for both stages. For example, 500 gives 250 ms per half.
     */
    private long duration = 500;

    public FlipHorizontalToAnimationMain(View view) {
        this.view = view;
    }

    public FlipHorizontalToAnimationMain setFlipToView(View flipToView) {
        this.flipToView = flipToView;
        return this;
    }

    public FlipHorizontalToAnimationMain setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public FlipHorizontalToAnimationMain setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void animate() {
        view.animate().rotationY(90f).setDuration(duration / 2).setInterpolator(interpolator)
                .withEndAction(() -> {
                    view.setVisibility(View.INVISIBLE);
                    // The rotation is reset while the view is hidden, so it shows flat if made
                    // visible again.
                    view.setRotationY(0f);
                    // Without a flip-to view, the call only turns and hides the first view.
                    if (flipToView != null) {
                        // Starting at -90 makes the new view enter from the side opposite to where
                        // the old one left.
                        flipToView.setRotationY(-90f);
                        flipToView.setVisibility(View.VISIBLE);
                        flipToView.animate().rotationY(0f).setDuration(duration / 2)
                                .setInterpolator(interpolator).start();
                    }
                }).start();
    }
}
