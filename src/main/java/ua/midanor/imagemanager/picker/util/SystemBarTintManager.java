/*
 * Passes the activity to the library's system bar tint manager unchanged and exposes its
 * navigation bar tint flag under isNavigationBarTintEnabled.
 */
package ua.midanor.imagemanager.picker.util;

import android.app.Activity;

/**
 * The status and navigation bar tint of the picker screens: the served SystemBarTint library,
 * with the navigation bar flag readable under the name the screens use.
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

    public SystemBarTintManager(Activity activity) {
        super(activity);
    }

    public boolean isNavigationBarTintEnabled() {
        return isNavBarTintEnabled();
    }
}
