/*
 * Fade-out helper with chainable setters. animate() fades to 0, then hides the view and restores
 * its opacity.
 */
package com.zenrotia.ui.anim;

import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Fades a view out to transparent and then hides it.
 */
public class FadeOutAnimationMain {

    private final View view;
    private TimeInterpolator interpolator;
    private long duration = 500;

    public FadeOutAnimationMain(View view) {
        this.view = view;
    }

    public FadeOutAnimationMain setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public FadeOutAnimationMain setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void animate() {
        // The end action runs only after the fade completes, so the view stays visible while it
        // fades.
        view.animate().alpha(0f).setDuration(duration).setInterpolator(interpolator)
                .withEndAction(() -> {
                    // INVISIBLE keeps the view's layout space, so nearby views do not jump.
                    view.setVisibility(View.INVISIBLE);
                    // Opacity is reset so that making the view visible again later shows it fully
                    // opaque.
                    view.setAlpha(1f);
                }).start();
    }
}
