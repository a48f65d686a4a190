/*
 * Builds a keyframe list for TRANSLATION_X and plays it once with ObjectAnimator over the whole
 * duration.
 */
package com.zenrotia.ui.anim;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Shakes a view sideways a number of times and leaves it where it was.
 */
public class ShakeAnimationMain {

    private final View view;
    private TimeInterpolator interpolator;
    private long duration = 300;
    private int numOfShakes = 2;
    private float shakeDistance = 20;

    public ShakeAnimationMain(View view) {
        this.view = view;
    }

    public ShakeAnimationMain setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ShakeAnimationMain setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ShakeAnimationMain setNumOfShakes(int numOfShakes) {
        this.numOfShakes = numOfShakes;
        return this;
    }

    public ShakeAnimationMain setShakeDistance(float shakeDistance) {
        this.shakeDistance = shakeDistance;
        return this;
    }

    public void animate() {
        // Two keyframes per shake plus a final rest. For example, 2 shakes at distance 20 give
        // -20, 20, -20, 20, 0.
        float[] values = new float[numOfShakes * 2 + 1];
        for (int i = 0; i < numOfShakes * 2; i++) {
            values[i] = i % 2 == 0 ? -shakeDistance : shakeDistance;
        }
        // The last keyframe is always 0, so the view ends back at its layout position. With 0
        // shakes the only keyframe is 0.
        values[values.length - 1] = 0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, values);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.start();
    }
}
