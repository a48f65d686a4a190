/*
 * Decides when to show a three-step rating prompt, and keeps the counters behind that decision in
 * one SharedPreferences file. onStart records the install date and version code on first launch
 * and increments the launch count. It then loads install date, launch count, handled-order count
 * and opt-out flag into static fields, so it must run before showRateDialogIfNeeded for those
 * fields to match storage. showRateDialogIfNeeded reads the stored scheme and asks
 * shouldShowRateDialog. The first dialog leads to the second or third, and their handlers write
 * the opt-out flag and the next scheme, which stamps the start of a pause.
 */
package com.zenrotia.application;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.zenrotia.R;

import java.util.Date;

@SuppressWarnings("WeakerAccess")
public class RateApp {
    /**
     * When false, log() writes nothing, so all status and counter messages are suppressed.
     */
    public static final boolean DEBUG = false;
    private static final String TAG = "RateApp";
    private static final String PREF_NAME = "RateThisApp";

    /**
     * Holds the most recently created dialog. Each showRateDialog* method overwrites it, and the
     * click and cancel lambdas read this field when they fire, so they act on whichever dialog was
     * built last.
     */
    private static Dialog dialog;
    /**
     * These four caches hold defaults until onStart loads them from preferences; later writes to
     * storage do not update them until the next onStart.
     */
    private static Date mInstallDate = new Date();
    private static int mLaunchTimes = 0;
    private static int mHandledOrders = 0;
    private static boolean mOptOut = false;
    /**
     * Starts with Config() defaults (10 days, 20 launches, 5 orders, pauses of 21 and 60 days)
     * until init replaces it.
     */
    private static Config sConfig = new Config();

    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
    private static final String KEY_HANDLED_ORDERS = "rta_handled_orders";

    /**
     * Scheme state: the current scheme number, the time its pause began, and the version code last
     * prompted for.
     */
    private static final String KEY_START_DATE = "rta_start_date";
    private static final String KEY_SCHEME = "rta_scheme";
    private static final String KEY_VERSION_CODE = "rta_version_code";

    /**
     * Replaces the thresholds used by every later check; a null config makes the threshold reads
     * in shouldShowRateDialog throw NullPointerException.
     */
    public static void init(RateApp.Config config) {
        RateApp.sConfig = config;
    }

    /**
     * Call this API when the launcher activity is launched.<br>
     * It is better to call this API in onStart() of the launcher activity.
     */
    public static void onStart(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();

        // If it is the first launch, save the date in shared preference.
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0L) {
            Date now = new Date();
            editor.putLong(KEY_INSTALL_DATE, now.getTime());
            editor.putInt(KEY_VERSION_CODE, getVersionCode(context));
            log("First install: " + now.toString());
        }

        // Increment launch times
        int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        launchTimes++;
        editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
        log("Launch times; " + launchTimes);
        // commit() writes synchronously, so the reads below see the incremented launch count and
        // any new install date.
        editor.commit();
        mInstallDate = new Date(pref.getLong(KEY_INSTALL_DATE, 0));
        mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
        mHandledOrders = pref.getInt(KEY_HANDLED_ORDERS, 0);
        mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
        printStatus(context);
    }

    /**
     * Returns 0 when the package lookup throws, which then compares unequal to any real stored
     * version code.
     */
    private static int getVersionCode(Context context) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            Log.e(TAG, "getVersionCode >>> " + ex.getMessage());
        }
        return version;
    }

    private static int getVersionCodeFromSP(final Context context) {
        int version = 0;
        try {
            SharedPreferences sp = context.getSharedPreferences(PREF_NAME, 0);
            version = sp.getInt(KEY_VERSION_CODE, 0);
        } catch (Exception ex) {
            Log.e(TAG, "getVersionCodeFromSP >>> " + ex.getMessage());
        }
        return version;
    }

    private static void setVersionCode(final Context context, int versionCode) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, 0).edit();
            editor.putInt(KEY_VERSION_CODE, versionCode);
            editor.commit();
        } catch (Exception ex) {
            Log.e(TAG, "setVersionCode >>> " + ex.getMessage());
        }
    }

    private static int getScheme(final Context context) {
        int schemeCode = 0;
        try {
            SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
            schemeCode = pref.getInt(KEY_SCHEME, 0);
        } catch (Exception ex) {
            Log.e(TAG, "getScheme >>> " + ex.getMessage());
        }
        return schemeCode;
    }

    private static long getStartDate(final Context context) {
        long millis = 0;
        try {
            SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
            millis = pref.getLong(KEY_START_DATE, 0);
        } catch (Exception ex) {
            Log.e(TAG, "getStartDate >>> " + ex.getMessage());
        }
        return millis;
    }

    private static void setScheme(final Context context, int scheme) {
        try {
            SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
            SharedPreferences.Editor editor = pref.edit();
            // Only schemes 1 and 2 stamp a new start date; any other value changes the scheme but
            // leaves the old date in place.
            if (scheme == 1 || scheme == 2) {
                editor.putLong(KEY_START_DATE, new Date().getTime());
            }
            editor.putInt(KEY_SCHEME, scheme);
            editor.commit();
        } catch (Exception ex) {
            Log.e(TAG, "setScheme >>> " + ex.getMessage());
        }
    }

    public static boolean showRateDialogIfNeeded(final Context context) {
        boolean shouldShowDialog = shouldShowRateDialog(context, getScheme(context));
        if (shouldShowDialog) {
            // Dismisses a still-visible earlier dialog before a new one replaces the static
            // reference, so it does not stay on screen unreachable.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            showRateDialogMain(context);
            return true;
        } else {
            return false;
        }
    }

    private static boolean shouldShowRateDialog(Context context, int schemeCode) {
        // Once opted out, stored counters and scheme state are wiped on each check; the opt-out
        // flag and version code keys are not removed, so the flag stays set.
        if (mOptOut) {
            clearSharedPreferences(context);
            return false;
        } else {
            switch (schemeCode) {
                case 0:
                    return defaulScheme();
                case 1: {
                    // The first three multiplications are int arithmetic and the L widens only at
                    // the last step. With the default 21 days: 21*86400 = 1,814,400, times 1000
                    // gives 1,814,400,000 ms. The prompt returns once that much time has passed
                    // since the scheme's start date.
                    long paused = sConfig.mCriteriaPauseForFirstScheme * 24 * 60 * 60 * 1000L;
                    return new Date().getTime() - getStartDate(context) >= paused;
                }
                case 2: {
                    long paused = sConfig.mCriteriaPauseForSecondScheme * 24 * 60 * 60 * 1000L;
                    boolean needToShow = new Date().getTime() - getStartDate(context) >= paused;
                    // The stored version is written only at first install and on the line below,
                    // so scheme 2 fires at most once per new version code after its pause.
                    boolean isDifferentVersion = getVersionCodeFromSP(context) != getVersionCode(context);
                    if (needToShow && isDifferentVersion) {
                        // Recording the current version here keeps the same version from passing
                        // the check again.
                        setVersionCode(context, getVersionCode(context));
                        return true;
                    } else {
                        return false;
                    }
                }
                default:
                    return defaulScheme();
            }
        }
    }

    private static boolean defaulScheme() {
        // Requires the handled-order minimum and then either enough launches or enough days since
        // install. With defaults, 5 orders plus 3 launches and 11 days gives true; 4 orders gives
        // false whatever the other counts.
        long threshold = sConfig.mCriteriaInstallDays * 24 * 60 * 60 * 1000L; // msec
        return (mHandledOrders >= sConfig.mCriteriaHandledOrders && (mLaunchTimes >= sConfig.mCriteriaLaunchTimes
                || new Date().getTime() - mInstallDate.getTime() >= threshold));
    }

    public static void showRateDialogMain(final Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog_1);

        // Back press or a touch outside sets opt-out and moves to scheme 1, stamping its start
        // date.
        dialog.setOnCancelListener(dialogInterface -> {
            //Mark as opt-out when user dismissed the dialog.
            setOptOut(context, true);
            setScheme(context, 1);
            dialog.dismiss();
        });

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_no);

        // Builds the first message string, a newline, then the quoted app name followed by a
        // question mark.
        tvMessage.setText(String.format("%s\n\"%s\"?",
                context.getString(R.string.rta_dialog_message_1),
                context.getString(R.string.app_name)));

        tvPositive.setOnClickListener(v -> {
            dialog.dismiss();
            showRateDialogSecond(context);
        });

        tvNegative.setOnClickListener(v -> {
            dialog.dismiss();
            showRateDialogThird(context);
        });
        dialog.show();
    }

    public static void showRateDialogSecond(final Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog_2);

        dialog.setOnCancelListener(dialogInterface -> {
            setScheme(context, 1);
            dialog.dismiss();
        });

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_no);

        tvMessage.setText(R.string.rta_dialog_message_2);

        // cancel() runs the cancel listener above, which calls setScheme(context, 1) and stamps a
        // start date before opt-out is set here.
        tvPositive.setOnClickListener(v -> {
            dialog.cancel();
            dialog.dismiss();
            setOptOut(context, true);
            final String appPackageName = context.getPackageName();
            // Tries the store app's market URI first and falls back to the web page when no
            // activity handles it; a failure of the fallback is not caught.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

        });

        // Declining to rate sets opt-out and moves to scheme 2, whose pause also requires a
        // different version code before showing again.
        tvNegative.setOnClickListener(v -> {
            //Mark as opt-out when user refuse to rate.
            setOptOut(context, true);
            setScheme(context, 2);
            dialog.dismiss();
        });
        dialog.show();
    }

    public static void showRateDialogThird(final Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rate_dialog_3);

        dialog.setOnCancelListener(dialogInterface -> {
            setScheme(context, 1);
            dialog.dismiss();
        });

        TextView tvMessage = (TextView) dialog.findViewById(R.id.tv_message);
        TextView tvPositive = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tvNegative = (TextView) dialog.findViewById(R.id.tv_no);

        tvMessage.setText(R.string.rta_dialog_message_3);

        // Accepting feedback records the same state as declining, then posts "go_to_feedback" on
        // the application bus for a subscriber to act on.
        tvPositive.setOnClickListener(v -> {
            setOptOut(context, true);
            setScheme(context, 2);
            dialog.dismiss();
            App.Companion.getInstance().getBus().post("go_to_feedback");
        });

        tvNegative.setOnClickListener(v -> {
            //Mark as opt-out when user refuse to rate.
            setOptOut(context, true);
            setScheme(context, 2);
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Removes counters and scheme state but keeps the opt-out flag and stored version code; the
     * next onStart sees install date 0 and treats it as a first launch.
     */
    private static void clearSharedPreferences(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(KEY_INSTALL_DATE);
        editor.remove(KEY_LAUNCH_TIMES);
        editor.remove(KEY_HANDLED_ORDERS);
        editor.remove(KEY_SCHEME);
        editor.remove(KEY_START_DATE);
        editor.commit();
    }

    private static void setOptOut(final Context context, boolean optOut) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(KEY_OPT_OUT, optOut);
        editor.commit();
    }

    /**
     * Increments only the stored count; the cached mHandledOrders used by defaulScheme picks it up
     * at the next onStart.
     */
    public static void setHandledOrders(final Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        int handledOrders = pref.getInt(KEY_HANDLED_ORDERS, 0);
        handledOrders++;
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(KEY_HANDLED_ORDERS, handledOrders);
        log("handledOrders; " + handledOrders);
        editor.commit();
    }

    /**
     * Reads straight from preferences rather than the static caches, and prints only when DEBUG is
     * true.
     */
    private static void printStatus(final Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
        log("*** RateThisApp Status ***");
        log("Install Date: " + new Date(pref.getLong(KEY_INSTALL_DATE, 0)));
        log("Launch Times: " + pref.getInt(KEY_LAUNCH_TIMES, 0));
        log("Handled Orders Count: " + pref.getInt(KEY_HANDLED_ORDERS, 0));
        log("Opt out: " + pref.getBoolean(KEY_OPT_OUT, false));
    }


    /**
     * For debug
     */
    private static void log(String message) {
        if (DEBUG)
            Log.v(TAG, message);
    }

    public static class Config {
        private final int mCriteriaInstallDays;    // valid period after min handled orders
        private final int mCriteriaLaunchTimes;    // valid launch times after min handled orders
        private final int mCriteriaHandledOrders;       // min orders
        /**
         * Pause lengths in days before schemes 1 and 2 may prompt again, measured from the stored
         * start date.
         */
        private final int mCriteriaPauseForFirstScheme;
        private final int mCriteriaPauseForSecondScheme;


        private int mTitleId = 0;
        private int mMessageId = 0;

        public Config(int criteriaInstallDays,
                      int criteriaLaunchTimes,
                      int criteriaHandledOrders,
                      int criteriaPauseForFirstScheme,
                      int criteriaPauseForSecondScheme) {
            this.mCriteriaInstallDays = criteriaInstallDays;
            this.mCriteriaLaunchTimes = criteriaLaunchTimes;
            this.mCriteriaHandledOrders = criteriaHandledOrders;
            this.mCriteriaPauseForFirstScheme = criteriaPauseForFirstScheme;
            this.mCriteriaPauseForSecondScheme = criteriaPauseForSecondScheme;
        }

        public Config() {
            // Default order: 10 install days, 20 launches, 5 handled orders, 21-day and 60-day
            // pauses.
            this(10, 20, 5, 21, 60);
        }

        public void setTitle(int resourceId) {
            mTitleId = resourceId;
        }

        public void setMessage(int resourceId) {
            mMessageId = resourceId;
        }

    }
}
