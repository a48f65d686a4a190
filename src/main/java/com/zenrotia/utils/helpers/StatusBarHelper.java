/*
 * Colours the system bars of the given activity, with a separate branch for API 21 and later.
 */
package com.zenrotia.utils.helpers;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.zenrotia.R;

public class StatusBarHelper {
    public static void setStatusBarGradient(Activity activity) {
        // On API 21+, the window draws its own bar backgrounds. The status bar is made transparent
        // so that the gradient window background shows through it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.view_gradient);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        else {
            // Below API 21, SystemBarTintManager is used instead. It enables tinting of both bars,
            // but only the status bar gets a colour, colorAccent.
            SystemBarTintManager tintManager = new SystemBarTintManager(activity) ;
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintColor(ContextCompat.getColor(activity, R.color.colorAccent));
        }
    }
}
