package ua.midanor.imagemanager.cropper.cropoverlay.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * Utility class that deals with operations of an ImageView.
 */
public class ImageViewUtil {

    /**
     * Get the rectangle of the IImage that is actually shown (i.e. not blank space around the image).
     * Image is in CENTER_INSIDE scale type
     *
     * @param bitmap    IImage bitmap
     * @param imageView ImageView showing the bitmap
     * @return Actual IImage rectangle
     */
    public static Rect getBitmapRectCenterInside(Bitmap bitmap, View imageView) {
        // Both sizes are read as they are now; a view that has not been laid out yet reports 0 ×
        // 0.
        return getBitmapRectCenterInsideHelper(bitmap.getWidth(), bitmap.getHeight(), imageView.getWidth(), imageView.getHeight());
    }

    public static Rect getBitmapRectCenterInside(int imageWidth, int imageHeight, int viewWidth, int viewHeight) {
        return getBitmapRectCenterInsideHelper(imageWidth, imageHeight, viewWidth, viewHeight);
    }

    private static Rect getBitmapRectCenterInsideHelper(int imageWidth, int imageHeight, int viewWidth, int viewHeight) {

        // Get IImage display dimensions
        double displayWidth, displayHeight;
        double initialLeft, initialTop;

        // A ratio is finite only when the view is smaller than the image on that axis. Infinity
        // marks an axis that already fits, so a smaller image is never scaled up.
        double widthRatio = (viewWidth < imageWidth) ? (double) viewWidth / (double) imageWidth : Double.POSITIVE_INFINITY;
        double heightRatio = (viewHeight < imageHeight) ? (double) viewHeight / (double) imageHeight : Double.POSITIVE_INFINITY;

        // Scale when either axis overflows; the smaller ratio picks the limiting axis. Example: a
        // 2000×1000 image in a 1000×1000 view gives ratios 0.5 and infinity, so it is shown at
        // 1000×500 with a top margin of 250.
        if ((widthRatio != Double.POSITIVE_INFINITY) || (heightRatio != Double.POSITIVE_INFINITY)) {
            // Image in scaled to fit. i.e image dimension > view dimension
            if (widthRatio <= heightRatio) {
                // Width is the constraining dimension
                displayWidth = viewWidth;
                // This branch is reached only with a finite width ratio, so imageWidth is larger
                // than viewWidth here.
                displayHeight = (imageHeight * displayWidth) / imageWidth;
            } else {
                // Height is the constraining dimension
                displayHeight = (double) viewHeight;
                displayWidth = (imageWidth * displayHeight) / imageHeight;
            }
        } else {
            // Image not scaled to fit
            displayHeight = imageHeight;
            displayWidth = imageWidth;
        }

        // Calculate the initial rect before aspect-ratio
        if (displayWidth == viewWidth) {
            // Project dimensions have top / bottom margins only
            initialLeft = 0;
            initialTop = Math.round(((double) viewHeight - displayHeight) / 2.0);
        } else if (displayHeight == viewHeight) {
            // Project dimensions have left / right margins only
            initialLeft = Math.round(((double) viewWidth - displayWidth) / 2.0);
            initialTop = 0;
        } else {
            // Project dimensions has both left/right and top/bottom margins
            initialLeft = Math.round(((double) viewWidth - displayWidth) / 2.0);
            initialTop = Math.round(((double) viewHeight - displayHeight) / 2.0);
        }

        // Offsets are rounded and sizes rounded up, so the rect can reach one pixel past the exact
        // display area.
        return new Rect((int) initialLeft,
                (int) initialTop,
                (int) Math.ceil(displayWidth) + (int) initialLeft,
                (int) Math.ceil(displayHeight) + (int) initialTop);
    }
}
