/*
 * Reports that a load finished, with no result value, or that it failed.
 */
package com.zenrotia.imagecrop.callback;

public interface LoadCallback extends Callback {

    void onSuccess();

}
