/*
 * Wraps Firebase instance-ID calls and a stored registration id. Fetching the token and deleting
 * the instance ID each run on a new background thread that logs its own errors. The registration
 * id is kept in the app's private SharedPreferences under "registration_id".
 */
package com.zenrotia.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zenrotia.application.App;

public class PlayServicesHelper {

    private static final String TAG = "PlayServicesHelper";
    private static final String PROPERTY_REG_ID = "registration_id";

    /**
     * Fetches the token on a separate thread so the call stays off the caller's thread. The
     * returned token is discarded here.
     */
    public void checkPlayService(){
        new Thread(() -> {
            try{
                FirebaseInstanceId.getInstance().getToken();
            }catch (Exception ex){
                Log.e(TAG,"deleteSubscription >>> "+ex.getMessage());
            }

        }).start();
    }

    private SharedPreferences getGCMPreferences() {
        // The preferences file is named after the app's package name and opened in private mode.
        return App.Companion.getAppContext().getSharedPreferences(App.Companion.getAppContext().getPackageName(), Context.MODE_PRIVATE);
    }

    public void storeRegistrationId(String regId) {
        final SharedPreferences sharedPreferences = getGCMPreferences();
        Log.i(TAG, "Saving regId on app version " + App.Companion.getInstance().getAppVersion());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously.
        editor.apply();
    }

    public String getRegistrationId() {
        final SharedPreferences sharedPreferences = getGCMPreferences();
        // A missing key and a stored empty string both come out as "".
        String registrationId = sharedPreferences.getString(PROPERTY_REG_ID, "");

        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }

        return registrationId;
    }

    public void deleteSubscription() {
        try {
            // Errors inside deleteInstanceId are caught within the thread. The outer try only
            // covers creating and starting the thread.
            new Thread(() -> {
                try{
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                }catch (Exception ex){
                    Log.e(TAG,"deleteSubscription >>> "+ex.getMessage());
                }

            }).start();
        } catch (Exception ex) {
            Log.e(TAG,"deleteSubscription >>> "+ex.getMessage());
        }
    }
}
