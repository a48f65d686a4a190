/*
 * Base callback that reports failure as a Throwable; its subinterfaces add a success method.
 */
package com.zenrotia.imagecrop.callback;

public interface Callback {

    void onError(Throwable throwable);

}
