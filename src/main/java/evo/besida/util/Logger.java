/*
 * Debug logging under one tag, switched on and off by a static flag.
 */
package evo.besida.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "Besida";
    /**
     * False until enableLog(true) is called, so nothing is logged by default.
     */
    private static boolean sEnabled;

    public static void enableLog(boolean enabled) {
        sEnabled = enabled;
    }

    public static void log(String message) {
        if (sEnabled) {
            Log.d(TAG, message);
        }
    }
}
