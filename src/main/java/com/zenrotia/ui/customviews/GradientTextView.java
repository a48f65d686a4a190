/*
 * The gradient is set as the text paint's shader during layout, because it spans the view's
 * height, which is only known once the view is laid out. The constructors add nothing to the text
 * view's own setup, so a view that has never been laid out draws plain text.
 */
package com.zenrotia.ui.customviews;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenrotia.R;

/**
 * Text view whose text is painted with a vertical gradient from the accent to the primary colour.
 */
public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new shader is built only when the bounds changed, so a view that grows from 40 to 60
        // pixels tall gets a gradient over 60 pixels, while a layout pass with the same bounds
        // keeps the old one.
        if (changed) {
            // Both ends sit at x 0, so the colour changes only from top to bottom, and CLAMP
            // repeats the edge colours for anything drawn outside 0 to the height.
            getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(),
                    ContextCompat.getColor(getContext(), R.color.colorAccent),
                    ContextCompat.getColor(getContext(), R.color.colorPrimary),
                    Shader.TileMode.CLAMP));
        }
    }
}
