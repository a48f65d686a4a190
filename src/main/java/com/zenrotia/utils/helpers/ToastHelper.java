/*
 * Shows a custom toast built from toast_layout through one shared Toast. Duration 9 keeps
 * re-showing it on a timer.
 */
package com.zenrotia.utils.helpers;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotia.R;
import com.zenrotia.application.App;

public class ToastHelper {

    /**
     * Every call reuses this Toast, replacing its view, gravity and duration.
     */
    private static final Toast toast = new Toast(App.Companion.getAppContext());

    public static void Toast(Activity context, String message, int duration) {

        LayoutInflater inflater = context.getLayoutInflater();
        // When the activity has a view with id toast_layout_root, the layout is attached to it and
        // inflate returns that root. Otherwise inflate returns the new layout. The text view is
        // looked up inside whichever view is returned.
        View layout = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) context.findViewById(R.id.toast_layout_root));

        TextView text = layout.findViewById(R.id.text);
        text.setText(message);

        // The y offset of 20 is used as given, without conversion.
        toast.setGravity(Gravity.BOTTOM | Gravity. CENTER_HORIZONTAL, 0, 20);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();

        // A duration of 9 keeps re-showing the toast for ten seconds.
        if (duration == 9) {
            // The timer's callbacks need a Looper on the calling thread. onTick fires about every
            // second for ten seconds, and onFinish cancels the toast.
            new CountDownTimer(10000, 1000) {
                public void onTick(long millisUntilFinished) {
                    toast.show();
                }

                public void onFinish() {
                    toast.cancel();
                }
            }.start();
        }
    }
}
