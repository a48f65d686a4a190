/*
 * Shows the app's error and feature dialogs and its custom toasts through static methods.
 * ShowErrorDialog keeps one AlertDialog in a shared static field and closes any visible one before
 * building the next. The two MaterialDialog methods build a new dialog from a custom layout on
 * each call and set the fonts on its title and description views before showing it. Every toast
 * overload inflates a fresh text view, applies it to one shared Toast with fixed bottom placement,
 * shows it, and for duration 9 starts a timer. Dialog failures are caught and logged, not thrown.
 */
package com.zenrotia.utils.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.data.enums.NameActivityEnum;
import com.zenrotia.data.enums.PackageDialogTypeEnum;
import com.zenrotia.ui.payWay.PayActivity;
import com.zenrotia.utils.Utils;

public class DialogHelper {

    private static final String TAG = DialogHelper.class.getSimpleName();
    /**
     * One Toast built on the application context serves every toast call, so each call overwrites
     * its view, gravity and duration.
     */
    private static final Toast toast = new Toast(App.Companion.getAppContext());
    /**
     * Holds the last error dialog shown so the next ShowErrorDialog call can dismiss it.
     * ShowErrorDialog is the only method that reads or writes it.
     */
    private static Dialog dialog;

    /**
     * Shows a titled message with a single OK button that cancels the dialog. Any exception in
     * building, showing or styling is logged and swallowed.
     */
    public static void ShowErrorDialog(String msg, Context context)
    {
        try {
            // Dismissing a previous dialog that is still visible keeps only one error dialog on
            // screen when errors arrive one after another.
            if(dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.error_title)
                    .setMessage(msg)
                    .setNeutralButton(R.string.ok_button, (dialog, which) -> dialog.cancel())
                    .create();

            dialog.show();

            // The title and message views are looked up only after show(), once the dialog's
            // content exists. If either view is missing, the resulting exception goes to the catch
            // block and the dialog stays open with its default fonts.
            TextView title = dialog.findViewById(android.R.id.title);
            TextView message = dialog.findViewById(android.R.id.message);
            title.setTypeface(ResourcesCompat.getFont(title.getContext(), R.font.roboto_regular));
            message.setTypeface(ResourcesCompat.getFont(message.getContext(), R.font.roboto_regular));
        }catch (Exception ex){
           Log.e(TAG, "Error >>> "+ex.getMessage());
        }
    }

    /**
     * Builds a dialog whose description depends on type. The positive button opens PayActivity and
     * the negative button only closes the dialog.
     */
    public static void ShowPackageDialog(Activity context, PackageDialogTypeEnum type){
        try {
            new PackageHelper().setLang(context);
            // If type matches none of the cases below, the text stays empty and the dialog shows a
            // blank description.
            String textInfo = "";
            switch (type){
                case countGoods10:
                    textInfo = App.Companion.getAppContext().getString(R.string.countGoods10);
                    break;
                case countPhoto1:
                    textInfo = App.Companion.getAppContext().getString(R.string.countPhoto1);
                    break;
                case menuClients:
                    textInfo = App.Companion.getAppContext().getString(R.string.menuClients);
                    break;
                case menuOpinions:
                    textInfo = App.Companion.getAppContext().getString(R.string.menuOpinions);
                    break;
                case createOrder:
                    textInfo = App.Companion.getAppContext().getString(R.string.createOrder);
                    break;
                case switchSettings:
                    textInfo = App.Companion.getAppContext().getString(R.string.switchSettings);
                    break;
                case quaroDex:
                    textInfo = App.Companion.getAppContext().getString(R.string.quaroDex);
                    break;
                case menuStatistic:
                    textInfo = App.Companion.getAppContext().getString(R.string.menuStatistic);
                    break;
                case menuQuaroDex:
                        textInfo = App.Companion.getAppContext().getString(R.string.menuQuaroDex);
                    break;
            }

            // The false argument keeps the custom layout out of a scroll wrapper. The two
            // typefaces are medium for the title and regular for the content.
            MaterialDialog announcementDialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.package_dialog_layout, false)
                    .typeface(ResourcesCompat.getFont(context, R.font.roboto_medium), ResourcesCompat.getFont(context, R.font.roboto_regular))
                    .positiveText(R.string.dialog_btn_description)
                    .negativeText(R.string.dialog_btn_dismiss)
                    .positiveColorRes(R.color.colorPrimary)
                    .negativeColorRes(R.color.grey)
                    .onPositive((dlg, which) -> {
                        Intent goIntent = new Intent(context, PayActivity.class);
                        // The result comes back to the calling activity's onActivityResult with
                        // the request code from NameActivityEnum.details.
                        goIntent.putExtra("type", 0);
                        context.startActivityForResult(goIntent, NameActivityEnum.details.toInt());
                        // The slide transition has to be applied right after
                        // startActivityForResult so that it affects this activity change.
                        context.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                        dlg.dismiss();
                    })
                    .onNegative((dlg, which) -> {
                        dlg.dismiss();
                    })
                    .build();


            // If the builder produced no custom view, the fonts and the description text are
            // skipped, but the dialog is still shown.
            View view = announcementDialog.getCustomView();
            if (view != null) {
                final TextView title = view.findViewById(R.id.tv_title);
                final TextView description = view.findViewById(R.id.tv_description);
                title.setTypeface(ResourcesCompat.getFont(title.getContext(),
                        R.font.roboto_regular));
                description.setTypeface(ResourcesCompat.getFont(description.getContext(),
                        R.font.roboto_regular));
                description.setText(textInfo);
            }

            announcementDialog.show();
        }catch (Exception ex){
            Log.e(TAG, "Error ShowPackageDialog>>> "+ex.getMessage());
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and has only a refresh button. Closing it therefore
     * always means calling Utils.goToB2B and then ending the app's own process.
     */
    public static void ShowUpdateDialog(Activity context){
        try {
            MaterialDialog announcementDialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.need_update_dialog_layout, false)
                    .typeface(ResourcesCompat.getFont(context, R.font.roboto_medium), ResourcesCompat.getFont(context, R.font.roboto_regular))
                    .positiveText(context.getString(R.string.action_refresh).toUpperCase())
                    .positiveColorRes(R.color.colorAccent)
                    .cancelable(false)
                    .onPositive((dlg, which) -> {
                        Utils.goToB2B(context);
                        // Killing the current process right after the hand-off ends the app, so
                        // the dialog itself is never dismissed.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    })
                    .build();

            View view = announcementDialog.getCustomView();
            if (view != null) {
                final TextView title = view.findViewById(R.id.tv_title);
                final TextView description = view.findViewById(R.id.tv_description);
                title.setTypeface(ResourcesCompat.getFont(title.getContext(),
                        R.font.roboto_regular));
                description.setTypeface(ResourcesCompat.getFont(description.getContext(),
                        R.font.roboto_regular));
            }

            announcementDialog.show();
        }catch (Exception ex){
            Log.e(TAG, "Error ShowPackageDialog>>> "+ex.getMessage());
        }
    }

    /**
     * A null or empty message shows nothing. Any other message goes through the shared toast.
     */
    public static void toast(String message, int duration) {
        if (message != null && !message.isEmpty()) {
            TextView rootToast = initToastLayout();

            rootToast.setText(message);
            configToast(rootToast, duration);
            toast.show();

            showWithLongDuration(duration);
        }
    }

    /**
     * Unlike the String overload, this one does not check its input before setting the text.
     */
    public static void toast(@StringRes int stringId, int duration) {
        TextView rootToast = initToastLayout();

        rootToast.setText(stringId);
        configToast(rootToast, duration);
        toast.show();

        showWithLongDuration(duration);
    }

    public static void toast(@StringRes int stringId) {
        // The default duration is Toast.LENGTH_SHORT.
        toast(stringId, Toast.LENGTH_SHORT);
    }

    public static void toast(String message) {
        if (message != null && !message.isEmpty())
            toast(message, Toast.LENGTH_SHORT);
    }

    /**
     * Inflates toast_layout from the application context with no parent. It returns the text view
     * with id text, and callers hand that view to the toast.
     */
    private static TextView initToastLayout() {
        LayoutInflater inflater = LayoutInflater.from(App.Companion.getAppContext());
        View layout = inflater.inflate(R.layout.toast_layout,
                null,
                false);
        return layout.findViewById(R.id.text);
    }

    private static void configToast(View body, int duration) {
        // The vertical offset from the bottom edge comes from MetricHelper.intToDp(56).
        toast.setGravity(Gravity.BOTTOM | Gravity. CENTER_HORIZONTAL, 0, MetricHelper.intToDp(56));
        toast.setDuration(duration);
        toast.setView(body);
    }

    // A duration of 9 keeps re-showing the toast for ten seconds.
    private static void showWithLongDuration(int duration) {
        // CountDownTimer(10000, 1000) calls onTick about once a second and then calls onFinish,
        // which cancels the toast. Its callbacks are posted through a Handler, so the calling
        // thread needs a Looper.
        if (duration == 9) {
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
