package com.zenrotia.domain.service.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zenrotia.application.App;

/**
 * Keeps the push registration ID in the app's private preferences file. Callers treat an empty ID
 * as "not registered".
 */
public class PlayServicesHelper {

    private static final String PROPERTY_REG_ID = "registration_id";
    private static final String TAG = "PlayServicesHelper";

    public PlayServicesHelper() {
    }

    private SharedPreferences getGCMPreferences() {
        // The file is named after the package, so any other code that opens that name shares these
        // keys.
        return App.Companion.getAppContext().getSharedPreferences(App.Companion.getAppContext().getPackageName(),
                Context.MODE_PRIVATE);
    }

    /**
     * Stores the registration ID in the application's
     * {@code SharedPreferences}.
     *
     * @param regId registration ID
     */
    public void storeRegistrationId(String regId) {
        final SharedPreferences prefs = getGCMPreferences();
        Log.i(TAG, "Saving regId on app version " + App.Companion.getInstance().getAppVersion());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);

        // apply writes to disk in the background, but getRegistrationId sees the new value
        // straight away.
        editor.apply();
    }

    /**
     * Gets the stored registration ID, if there is one.
     * <p>
     * If result is empty, the app needs to register.
     *
     * @return registration ID, or an empty string if there is no existing
     * registration ID.
     */
    public String getRegistrationId() {
        final SharedPreferences prefs = getGCMPreferences();
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");

        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        return registrationId;
    }

}
