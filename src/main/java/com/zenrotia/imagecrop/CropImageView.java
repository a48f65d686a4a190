package com.zenrotia.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenrotia.imagecrop.callback.CropCallback;
import com.zenrotia.imagecrop.callback.LoadCallback;
import com.zenrotia.imagecrop.callback.SaveCallback;

import java.io.OutputStream;

/**
 * The crop view of this module. The cropping itself (frame, gestures, rotation, decoding) is done
 * by the served Android Image Cropper view ({@code com.canhub.cropper.CropImageView}) it holds.
 */
public class CropImageView extends FrameLayout {

    public enum CropMode { FIT_IMAGE, RATIO_4_3, RATIO_3_4, SQUARE, RATIO_16_9, RATIO_9_16, FREE, CUSTOM, CIRCLE, CIRCLE_SQUARE }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private final com.canhub.cropper.CropImageView cropper;
    private int customRatioX = 1;
    private int customRatioY = 1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropper = new com.canhub.cropper.CropImageView(context, null);
        addView(cropper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes the image in the background; the callback is told on the main thread. */
    public void load(Uri uri, LoadCallback callback) {
        cropper.setOnSetImageUriCompleteListener((view, loaded, error) -> {
            if (error == null) callback.onSuccess();
            else callback.onError(error);
        });
        cropper.setImageUriAsync(uri);
    }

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
            if (bitmap == null) callback.onError(new IllegalStateException("No image to crop"));
            else callback.onSuccess(bitmap);
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /** Writes the bitmap as a JPEG to the given Uri. */
    public void save(Bitmap bitmap, Uri saveUri, SaveCallback callback) {
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            callback.onSuccess(saveUri);
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
