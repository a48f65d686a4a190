/*
 * Reports the outcome of a crop: either the resulting Bitmap or an error.
 */
package com.zenrotia.imagecrop.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {

    void onSuccess(Bitmap bitmap);

}
