/*
 * Moves up to four views around a circle whose radius comes from the screen width, and turns them
 * as the intro pager scrolls. Each list index maps to an arc distance "res" of 0, 1/6, 1/3 or 1/2
 * of the screen width. setPositionOfView turns that distance into the angle 2π·res/width + π. For
 * example, res 0 gives π, which puts the view at the left, and res width/2 gives 2π, which puts it
 * at the right. move shifts every distance back by the scroll pixels, which rotates the set and
 * hides views that have passed a cutoff.
 */
package com.zenrotia.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CircleListMove {
    private final List<View> listView;
    private final float centreX;
    private final float centreY;
    private final int screenWidth;
    private final int screenHeight;
    Activity activity;

    public CircleListMove(Activity activity, ViewGroup rl_circle, List<View> listCircle) {
        listView = listCircle;
        this.activity = activity;

        centreX = rl_circle.getX() + (rl_circle.getWidth() / 2);
        centreY = rl_circle.getY() + (rl_circle.getHeight() / 2);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        screenWidth = size.x;
        screenHeight = size.y;

        int i = 0;
        double res = 0.0;
        // A view past the fourth keeps the res of the previous case, because res is never reset
        // between iterations.
        for (View view : listCircle) {
            switch (i) {
                case 0:
                    res = 0;
                    break;
                case 1:
                    res = (screenWidth * (1.0 / 3.0)) / 2;
                    break;
                case 2:
                    res = (screenWidth * (2.0 / 3.0)) / 2;
                    break;
                case 3:
                    res = screenWidth / 2;
                    break;
            }
            setPositionOfView(res, view);
            i++;
        }
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * The offset parameter is not read; only the pixel offset moves the views.
     */
    public void move(float offset, int positionOffsetPixels) {
        int i = 0;
        double res = 0.0;
        for (View view : listView) {
            switch (i) {
                case 0:
                    res = -positionOffsetPixels;
                    break;
                case 1:
                    res = (screenWidth * (1.0 / 3.0)) / 2 - positionOffsetPixels;
                    break;
                case 2:
                    res = (screenWidth * (2.0 / 3.0)) / 2 - positionOffsetPixels;
                    break;
                case 3:
                    res = screenWidth / 2 - positionOffsetPixels;
                    break;
            }

            // With width 1080 the first view has res = -pixels, so at 300 pixels 360 - 300 = 60
            // keeps it visible, while at 320 pixels the result is 40 and the view becomes GONE.
            if (((screenWidth / 3) + res) >= 50) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            setPositionOfView(res, view);
            i++;
        }

    }

    private void setPositionOfView(double result, View view) {
        // The radius is half the width minus 0.8 view widths, for example 540 - 80 = 460 for a
        // 1080 px screen and a 100 px view; the values are translations, so they offset the view
        // from its laid-out position.
        view.setTranslationX((float) ((screenWidth / 2 - (view.getWidth() * 0.8)) * (Math.cos(2 * Math.PI / screenWidth * result + Math.PI))));
        view.setTranslationY((float) ((screenWidth / 2 - (view.getWidth() * 0.8)) * (Math.sin(2 * Math.PI / screenWidth * result + Math.PI))));
    }

    public int intToDp(Context context, int n) {
        // Converts dp to px with rounding, for example 1 dp at density 2.75 gives 3.25, which
        // truncates to 3.
        return (int) (n * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
