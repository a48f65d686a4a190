/*
 * Every constructor leads to the three-argument one, so setIndeterminate(true) runs whether the
 * view is built in code or inflated from a layout. The default style is the platform's
 * progressBarStyle.
 */
package com.zenrotia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate circular progress indicator that a layout places over a screen while it loads.
 */
public class ProgressBarCircular extends ProgressBar {

    public ProgressBarCircular(Context context) {
        this(context, null);
    }

    public ProgressBarCircular(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public ProgressBarCircular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
