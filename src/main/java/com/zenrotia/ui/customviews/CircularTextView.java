/*
 * The circle goes under the text: onDraw fills it first and only then lets the text view draw the
 * label on top. Every constructor reaches the three-argument one, which fixes the paint colour
 * once.
 */
package com.zenrotia.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zenrotia.R;

/**
 * Text view drawn on a filled circle, for short labels such as a discount percentage.
 */
public class CircularTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context) {
        this(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the shorter side, so a 40 by 30 pixel view gets radius 15 centred
        // at (20, 15), and the circle fits the height.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // Calling super last keeps the text visible; called first, the circle would cover it.
        super.onDraw(canvas);
    }
}
