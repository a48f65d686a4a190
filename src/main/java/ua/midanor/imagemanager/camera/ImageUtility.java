/*
 * Saves bitmaps from the camera screen as JPEG files and returns the path of each file, or null if
 * the file could not be written.
 */
package ua.midanor.imagemanager.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtility {
    private static final String TAG = "ImageUtility";

    /**
     * Writes the bitmap as a JPEG into the app's own pictures folder and returns its path, or null
     * when it cannot be written.
     */
    public static String savePicture(Activity activity, Bitmap bitmap) {
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available; the fallback is a
        // Pictures folder in internal storage.
        if (folder == null) folder = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!folder.exists() && !folder.mkdirs()) return null;
        // Millisecond precision keeps two shots taken in the same second from getting the same
        // name; Locale.US keeps the digits ASCII.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(folder, "IMG_" + stamp + ".jpg");
        // try-with-resources closes the stream even when compress throws.
        try (OutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "savePicture >>> " + e.getMessage());
            return null;
        }
        return file.getAbsolutePath();
    }
}
