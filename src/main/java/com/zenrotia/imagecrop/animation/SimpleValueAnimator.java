/*
 * Declares an animator that starts for a given duration, can be cancelled, reports whether it has
 * started, and accepts listeners.
 */
package com.zenrotia.imagecrop.animation;

public interface SimpleValueAnimator {

    void addAnimatorListener(SimpleValueAnimatorListener animatorListener);

    void startAnimation(long animDuration);

    boolean isAnimationStarted();

    void cancelAnimation();

}
