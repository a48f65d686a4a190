/*
 * Routes the system back press to the first attached fragment that implements
 * OnBackPressedListener, which then replaces the default behaviour. With no such fragment, the
 * activity's normal back handling runs. Any exception from either path is logged and swallowed.
 */
package com.zenrotia.ui.custom;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class CustomAppCompactActivity extends AppCompatActivity {

    private final String TAG = getClass().getSimpleName();

    @Override
    public void onBackPressed() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            OnBackPressedListener onBackPressedListener = null;
            List<Fragment> fragmentList = fm.getFragments();
            // Only the first match in the manager's fragment order is used; later listeners never
            // see the press.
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
