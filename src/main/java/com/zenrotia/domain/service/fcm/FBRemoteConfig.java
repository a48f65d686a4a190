/*
 * Loads feature flags and a minimum supported version from Firebase Remote Config into static
 * fields, which the static getters then expose to the whole app. A subclass calls Init with an
 * Activity. Init fetches the config and, if the fetch succeeds, activates it. setValues then
 * copies the values into the static fields, whether or not the fetch succeeded. setValues also
 * checks the current company id against a JSON list of ids on a background thread to set evo_pay.
 * It calls the subclass's onNeedUpdate when the installed version code is below the remote
 * minimum.
 */
package com.zenrotia.domain.service.fcm;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public abstract class FBRemoteConfig {
    private final String TAG = FBRemoteConfig.class.getSimpleName();

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * These statics are shared by every instance and every caller. Until setValues first runs they
     * hold the Java defaults, 0 and false.
     */
    private static long version_support;
    private static boolean evo_pay;
    private static boolean isSupportEnabled;
    private static boolean isNewBalancesQuarodex;
    private static boolean hasOrderPromPayPromoFreeDelivery;
    private static boolean isDynamicDelivery;
    private static boolean isSiteOnlyPackageEnabled;
    private static boolean turn_on_recaptcha;
    private static boolean turn_on_rp;
    private static boolean new_packages;

    public static boolean isEvo_pay() {
        return evo_pay;
    }

    public static boolean isTurnReCaptcha(){
        return turn_on_recaptcha;
    }

    public static boolean isTurnRP() {
        return turn_on_rp;
    }

    /**
     * setValues calls this only with true, and only when an update is needed. It runs inside the
     * completion listener of the fetch or activate task.
     */
    abstract public void onNeedUpdate(boolean needUpdate);

    public static boolean isSupportEnabled() {
        return isSupportEnabled;
    }

    public static boolean isHasOrderPromPayPromoFreeDelivery() {
        return hasOrderPromPayPromoFreeDelivery;
    }

    public static boolean isDynamicDelivery() {
        return isDynamicDelivery;
    }

    public static boolean isSiteOnlyPackageEnabled() {
        return isSiteOnlyPackageEnabled;
    }

    /**
     * Like the other two setters, this local override lasts only until the next setValues run
     * overwrites the field from Remote Config.
     */
    public static void setIsSiteOnlyPackageEnabled(boolean _isSiteOnlyPackageEnabled) {
        isSiteOnlyPackageEnabled = _isSiteOnlyPackageEnabled;
    }

    public static boolean isNew_packages() {
        return new_packages;
    }

    public static void setNew_packages(boolean _new_packages) {
        new_packages = _new_packages;
    }

    public static long getVersion_support() {
        return version_support;
    }

    public static boolean isNewBalancesQuarodex() {
        return isNewBalancesQuarodex;
    }

    public static void setIsNewBalancesQuarodex(boolean isNewBalancesQuarodex) {
        FBRemoteConfig.isNewBalancesQuarodex = isNewBalancesQuarodex;
    }

    /**
     * The listeners are scoped to the given activity, so if it stops before a task completes,
     * setValues does not run for this call.
     */
    public void Init(Activity activity) {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            // setValues reads these XML defaults for any key the server does not supply, or when
            // nothing has been activated yet.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

            // The argument is a cache expiration of 3600 seconds, one hour. Within that window the
            // cached config is returned instead of a new request.
            mFirebaseRemoteConfig.fetch(3600)
                    .addOnCompleteListener(activity, task -> {
                        if (task.isSuccessful()) {
                            // setValues runs once activation completes, whether activation
                            // succeeded or not.
                            mFirebaseRemoteConfig.activate()
                                    .addOnCompleteListener(activity, activateTask -> setValues());
                        } else {
                            // On a failed fetch, the values still come from earlier activated
                            // config or from the XML defaults, so the fields and the update check
                            // are refreshed anyway.
                            setValues();
                        }
                    });
        } catch (Exception ex) {
            // This only catches errors thrown while the tasks are set up. The listeners run later,
            // outside this try block.
            Log.e(TAG, "Init >>> " + ex.getMessage());
        }
    }

    private void setValues() {
        try {
            // Получение Long
            version_support = mFirebaseRemoteConfig.getLong("version_support");

            // This key is read as a JSON array of company ids, for example [101, 205], and is
            // parsed further down.
            String evo = mFirebaseRemoteConfig.getString("evo_pay_json");
            // boolean
            isSupportEnabled = mFirebaseRemoteConfig.getBoolean("isSupportEnabled");
            isNewBalancesQuarodex = mFirebaseRemoteConfig.getBoolean("isNewBalancesQuarodex");
            hasOrderPromPayPromoFreeDelivery = mFirebaseRemoteConfig.getBoolean("has_order_prom_pay_promo_free_delivery");
            isDynamicDelivery = mFirebaseRemoteConfig.getBoolean("isDynamicDelivery");
            isSiteOnlyPackageEnabled = mFirebaseRemoteConfig.getBoolean("is_site_only_package_enabled");
            new_packages = mFirebaseRemoteConfig.getBoolean("new_packages");
            turn_on_recaptcha = mFirebaseRemoteConfig.getBoolean("turn_on_recaptcha");
            turn_on_rp = mFirebaseRemoteConfig.getBoolean("BOFFICE_1596_CRM_REPEATING_PAYMENTS");

            // The TypeToken keeps the ArrayList<Long> element type, so Gson builds Long values
            // instead of its default Double for untyped numbers.
            Type type = new TypeToken<ArrayList<Long>>() {}.getType();
            ArrayList<Long> evoList = new Gson().fromJson(evo, type);
            // Делаем проверку на новый эвопай
            Thread thread = new Thread(() -> {
                try {
                    // Stops at the first id equal to the current company id. Example: for the list
                    // [101, 205] and company id "205", the id becomes 205.0f and then 205; the
                    // first element sets false, the second sets true and breaks. With no match,
                    // the last element leaves false. With an empty list, evo_pay keeps its
                    // previous value.
                    for (Long eId : evoList) {
                        if (eId.longValue() == (long) Utils.getFloatFromString(AppStatus.getInstance().getCompanyId())) {
                            evo_pay = true;
                            break;
                        } else {
                            evo_pay = false;
                        }
                    }
                } catch (Exception ex) {
                    // Any exception in the loop, including one from a null list, is logged and
                    // leaves evo_pay as it was last set.
                    Log.e(TAG, "foreach evo_pay_json >>> " + ex.getMessage());
                }
            });
            // The thread is not joined, so isEvo_pay can still return the earlier value for a
            // while after setValues returns.
            thread.start();

            // Проверка на обновление апп, не Киткат
            if (getVersionCode() < FBRemoteConfig.getVersion_support() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                onNeedUpdate(true);
            }
        } catch (Exception ex) {
            Log.e(TAG, "setValues >>> " + ex.getMessage());
        }
    }

    private long getVersionCode() {
        // This stays 0 if the package lookup fails, so any positive version_support then counts as
        // needing an update.
        long versionCode = 0;
        try {
            versionCode = App.Companion.getAppContext()
                    .getPackageManager()
                    .getPackageInfo(App.Companion.getAppContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
