/*
 * A FrameLayout that holds a full-size cropper view and maps this module's crop modes, rotation
 * and callbacks onto it. load decodes a Uri in three passes (bounds, downsampled pixels, EXIF) and
 * hands the bitmap to the cropper. setCropMode and setCustomRatio shape the frame, crop takes out
 * the framed bitmap, and save writes it. Each method reports through its callback on the calling
 * thread instead of throwing.
 */
package com.zenrotia.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.exifinterface.media.ExifInterface;

import com.zenrotia.imagecrop.callback.CropCallback;
import com.zenrotia.imagecrop.callback.LoadCallback;
import com.zenrotia.imagecrop.callback.SaveCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop view of this module. The cropping itself (frame, gestures, rotation, decoding) is done
 * by the served Android Image Cropper view ({@code com.canhub.cropper.CropImageView}) it holds.
 */
public class CropImageView extends FrameLayout {

    /**
     * CIRCLE and CIRCLE_SQUARE both draw an oval frame and fall to the 1:1 default branch of
     * setCropMode, like SQUARE.
     */
    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private static final int MAX_SIDE = 2048;

    private final com.canhub.cropper.CropImageView cropper;
    /**
     * Ratio used by CUSTOM mode; stays 1:1 until setCustomRatio changes it.
     */
    private int customRatioX = 1;
    private int customRatioY = 1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner cropper is built with null attributes, so XML attributes given to this view
        // never reach it.
        cropper = new com.canhub.cropper.CropImageView(context, null);
        addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes the image (at most MAX_SIDE pixels a side, turned upright by its EXIF data) into the view. */
    public void load(Uri uri, LoadCallback callback) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // First pass: with inJustDecodeBounds set, only width and height are read and no
            // pixels are decoded.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            Bitmap bitmap;
            // Each pass opens a new stream because decodeStream consumes the one it reads.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) throw new IOException("Cannot decode " + uri);
            // EXIF data is read from the source stream, since the decoded bitmap carries none.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                cropper.setImageBitmap(bitmap, new ExifInterface(in));
            }
            // Reached only once the bitmap is in the cropper. Any failure in the three passes,
            // such as the IOException for an undecodable image, goes to onError instead.
            callback.onSuccess();
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Stores the pair and switches to CUSTOM, so setCustomRatio(7, 5) applies a 7:5 frame at once.
     * Later setCropMode(CUSTOM) calls reuse the last pair.
     */
    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(CropMode.CUSTOM);
    }

    public void setCropMode(CropMode mode) {
        cropper.setCropShape(mode == CropMode.CIRCLE || mode == CropMode.CIRCLE_SQUARE
                ? com.canhub.cropper.CropImageView.CropShape.OVAL
                : com.canhub.cropper.CropImageView.CropShape.RECTANGLE);
        switch (mode) {
            case FIT_IMAGE:
                // FIT_IMAGE drops the ratio and spreads the frame over the whole image; FREE drops
                // the ratio but keeps the current frame.
                cropper.clearAspectRatio();
                cropper.setCropRect(cropper.getWholeImageRect());
                break;
            case FREE:
                cropper.clearAspectRatio();
                break;
            case RATIO_4_3:
                cropper.setAspectRatio(4, 3);
                break;
            case RATIO_3_4:
                cropper.setAspectRatio(3, 4);
                break;
            case RATIO_16_9:
                cropper.setAspectRatio(16, 9);
                break;
            case RATIO_9_16:
                cropper.setAspectRatio(9, 16);
                break;
            case CUSTOM:
                cropper.setAspectRatio(customRatioX, customRatioY);
                break;
            // SQUARE, CIRCLE and CIRCLE_SQUARE all get a 1:1 frame here.
            default:
                cropper.setAspectRatio(1, 1);
        }
    }

    public void rotateImage(RotateDegrees degrees) {
        cropper.rotateImage(degrees.degrees);
    }

    /** The part of the image inside the crop frame, at the image's own resolution. */
    public void crop(CropCallback callback) {
        try {
            Bitmap bitmap = cropper.getCroppedImage(0, 0, com.canhub.cropper.CropImageView.RequestSizeOptions.NONE);
            // A null bitmap becomes an IllegalStateException for onError, so onSuccess never
            // receives null.
            if (bitmap == null) callback.onError(new IllegalStateException("No image to crop"));
            else callback.onSuccess(bitmap);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /** Writes the bitmap as a JPEG to the given Uri. */
    public void save(Bitmap bitmap, Uri saveUri, SaveCallback callback) {
        // try-with-resources closes the stream after compress, which writes at JPEG quality 100.
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            callback.onSuccess(saveUri);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
