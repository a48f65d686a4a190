/*
 * Gives a FragmentActivity the same back handling as the AppCompat variant. The first attached
 * fragment implementing OnBackPressedListener takes the back press instead of the activity;
 * otherwise the default behaviour runs, and exceptions are only logged.
 */
package com.zenrotia.ui.custom;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class CustomFragmentActivity extends FragmentActivity {

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onBackPressed() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            OnBackPressedListener onBackPressedListener = null;
            List<Fragment> fragmentList = fm.getFragments();
            // Fragments are scanned in the order the support FragmentManager returns them, and the
            // loop stops at the first listener, so a second one is skipped.
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof OnBackPressedListener) {
                    onBackPressedListener = (OnBackPressedListener) fragment;
                    break;
                }
            }
            if (onBackPressedListener != null) {
                onBackPressedListener.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Log.e(TAG, "onBackPressed >>> " + e.getMessage());
        }
    }
}
