/*
 * Makes one runtime permission request for a fragment and reports the outcome as an activity
 * result. The permission name arrives and the outcome leaves under the same extra key, as a String
 * going in and a boolean coming back.
 */
package ua.midanor.imagemanager.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Asks for one permission and answers the fragment that started it with RESULT_OK and the boolean
 * extra "requested_permission" (granted or not).
 */
public class RuntimePermissionActivity extends AppCompatActivity {
    public static final String REQUESTED_PERMISSION = "requested_permission";
    /**
     * Used only for the system prompt; the caller's request code travels with
     * startActivityForResult instead.
     */
    private static final int REQUEST_CODE = 1;

    public static void startActivity(Fragment fragment, int requestCode, String permissionName) {
        Intent intent = new Intent(fragment.requireContext(), RuntimePermissionActivity.class);
        intent.putExtra(REQUESTED_PERMISSION, permissionName);
        // Launching through the fragment sends the result to that fragment's onActivityResult with
        // requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when started without the extra; that case reports granted at once.
        String permission = getIntent().getStringExtra(REQUESTED_PERMISSION);
        // From API 29 on, the app writes its pictures into its own folder, which needs no permission.
        if (permission == null
                || (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            sendResult(true);
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, counts as denied.
        sendResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    private void sendResult(boolean granted) {
        // Always RESULT_OK, so the caller must read the boolean extra to learn the outcome.
        setResult(RESULT_OK, new Intent().putExtra(REQUESTED_PERMISSION, granted));
        finish();
    }
}
