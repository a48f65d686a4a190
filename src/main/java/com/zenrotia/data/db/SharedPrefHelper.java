/*
 * Wraps one private SharedPreferences file with a getter and a setter per string key. Every getter
 * returns null for a key that was never set. Every setter uses apply, which updates the in-memory
 * values at once and writes the file in the background. This token is kept apart from
 * SecurePrefHelper's token, which lives in another file.
 */
package com.zenrotia.data.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in company's token, id and name, and the push token, in the app's private
 * preferences.
 */
public class SharedPrefHelper {
    private static final String NAME = "shared_pref_helper";
    private final SharedPreferences preferences;

    public SharedPrefHelper(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return preferences.getString("token", null);
    }

    public void setToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public String getCompanyId() {
        return preferences.getString("companyId", null);
    }

    public void setCompanyId(String companyId) {
        preferences.edit().putString("companyId", companyId).apply();
    }

    public String getCompanyName() {
        return preferences.getString("companyName", null);
    }

    public void setCompanyName(String companyName) {
        preferences.edit().putString("companyName", companyName).apply();
    }

    public String getFirebaseToken() {
        return preferences.getString("firebaseToken", null);
    }

    public void setFirebaseToken(String firebaseToken) {
        preferences.edit().putString("firebaseToken", firebaseToken).apply();
    }
}
