/*
 * Reports the Uri that output was saved to, or an error.
 */
package com.zenrotia.imagecrop.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {

    void onSuccess(Uri outputUri);

}
