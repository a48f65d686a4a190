/*
 * Fade-in helper with chainable setters for duration and interpolator. animate() must be called
 * last, and it uses whatever values were set before.
 */
package com.zenrotia.ui.anim;

import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Shows a view and fades it in from transparent to opaque.
 */
public class FadeInAnimationMain {

    private final View view;
    private TimeInterpolator interpolator;
    /**
     * The duration is in milliseconds, as ViewPropertyAnimator takes it.
     */
    private long duration = 500;

    public FadeInAnimationMain(View view) {
        this.view = view;
    }

    public FadeInAnimationMain setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public FadeInAnimationMain setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void animate() {
        // Alpha drops to 0 before the view is made visible, so it never flashes at full opacity
        // before the fade starts.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start();
    }
}
