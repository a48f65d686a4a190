/*
 * Receives start, finish and float scale progress events from an animator.
 */
package com.zenrotia.imagecrop.animation;

public interface SimpleValueAnimatorListener {

    void onAnimationStarted();

    void onAnimationUpdated(float scale);

    void onAnimationFinished();

}
