/*
 * Checks connectivity through the application context, so no screen is needed, and sorts failed
 * calls by their HTTP answer code.
 */
package com.zenrotia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrotia.application.App;

import retrofit2.HttpException;

public class NetworkUtil {

    /**
     * Whether the device has a connected network now.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.Companion.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the server answered with an HTTP code above 400; false for a failure without an
     * answer (no network, timeout) and for codes up to 400.
     */
    public static boolean isNetworkCodeMore400(Throwable e) {
        // For example, 404 and 500 give true, 400 gives false, and an IOException gives false.
        return e instanceof HttpException && ((HttpException) e).code() > 400;
    }
}
