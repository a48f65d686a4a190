/*
 * Draws a single filled dot centred in the view, with the fill colour set once in the constructor
 * and reused on every draw.
 */
package com.zenrotia.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenrotia.R;
import com.zenrotia.utils.helpers.MetricHelper;

public class CircleBadgeView extends View {
    Paint paint = null;

    public CircleBadgeView(Context context) {
        super(context);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.yellow_tab));
    }

    /**
     * The color argument is a colour resource id resolved through ContextCompat, not a packed ARGB
     * value.
     */
    public CircleBadgeView(Context context, int color) {
        super(context);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getWidth();
        int y = getHeight();
        int radius = MetricHelper.intToDp(5);
        // Integer division centres the dot to within a pixel, and the radius stays the same
        // whatever the view's size.
        canvas.drawCircle(x / 2, y / 2, radius, paint);
    }
}
