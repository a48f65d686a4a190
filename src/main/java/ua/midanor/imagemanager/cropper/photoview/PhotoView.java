/*
 * Adds a crop window to the library's zoomable image view: a listener reports the window's
 * rectangle in view coordinates, and cropBounds treats no listener, a null rectangle or an empty
 * one alike as no window. setMinimumScaleToFit turns the window into zoom levels, so that the
 * image can never be zoomed out past covering it. getCroppedImage replays the current display
 * matrix onto a new bitmap, clipped to the window and scaled back to the image's own pixels. Both
 * give window-based results only once the listener is set and the view has been laid out.
 */
package ua.midanor.imagemanager.cropper.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Zoomable, rotatable image of the crop screen. Zoom, pan and rotation come from the served
 * PhotoView (uk.co.senab.photoview); this class adds the crop window: the scale at which the image
 * covers it, and the part of the image inside it.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    private IGetImageBounds imageBoundsListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Tells where the crop window lies, in this view's coordinates. */
    public void setImageBoundsListener(IGetImageBounds listener) {
        this.imageBoundsListener = listener;
    }

    public void setRotationBy(float degrees, boolean animate) {
        setRotationBy(degrees);
    }

    /**
     * Makes the smallest zoom the one at which the drawable covers the crop window, and returns it
     * (1 while the view or the window has no size yet).
     */
    public float setMinimumScaleToFit(Drawable drawable) {
        Rect bounds = cropBounds();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        float scale = 1f;
        if (bounds != null && viewWidth > 0 && viewHeight > 0 && width > 0 && height > 0) {
            // fit is the scale at which the whole drawable fits the padded view, and cover is the
            // scale at which it fills the window. Zoom levels count from the fitted image, so
            // their ratio is the zoom needed. Example: a 1000x1000 view, a 2000x1000 image and an
            // 800x800 window give fit = min(0.5, 1) = 0.5, cover = max(0.4, 0.8) = 0.8, and a
            // scale of 1.6.
            float fit = Math.min((float) viewWidth / width, (float) viewHeight / height);
            float cover = Math.max((float) bounds.width() / width, (float) bounds.height() / height);
            if (cover > 0) scale = cover / fit;
        }
        // Medium and maximum zoom are twice and three times the minimum, so the three levels stay
        // strictly increasing for any positive scale.
        setScaleLevels(scale, 2f * scale, 3f * scale);
        return scale;
    }

    /** The part of the shown image inside the crop window (the whole view without one), rotation included. */
    public Bitmap getCroppedImage(Context context) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) return null;
        Rect bounds = cropBounds();
        if (bounds == null) bounds = new Rect(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix(getDisplayMatrix());
        float[] values = new float[9];
        matrix.getValues(values);
        // Taken as the length of the matrix's first column, the on-screen scale does not depend on
        // rotation. At scale s and angle θ the two values are s·cosθ and s·sinθ, so a 2x zoom
        // turned 90° reads 0 and 2, giving 2.
        float shown = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        float toImage = shown > 0 ? 1f / shown : 1f;
        // The output has the window's size in image pixels: an 800x800 window shown at 1.6 gives
        // 500x500. max(1, …) keeps a size of zero, which createBitmap refuses, from ever reaching
        // it.
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(bounds.width() * toImage)),
                Math.max(1, Math.round(bounds.height() * toImage)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // With the scale set before the translate, a view point p lands at (p − window corner) ·
        // toImage, so the window's top-left becomes the output's origin.
        canvas.scale(toImage, toImage);
        canvas.translate(-bounds.left, -bounds.top);
        // Drawn through a copy of the display matrix, the bitmap lands exactly where it shows on
        // screen, with pan, zoom and rotation included. Filtering smooths the scaling.
        canvas.drawBitmap(((BitmapDrawable) drawable).getBitmap(), matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private Rect cropBounds() {
        Rect bounds = imageBoundsListener == null ? null : imageBoundsListener.getImageBounds();
        return bounds == null || bounds.isEmpty() ? null : bounds;
    }
}
