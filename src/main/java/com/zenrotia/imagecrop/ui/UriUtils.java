/*
 * Maps a Uri to a file path. A file Uri gives its path directly; any other Uri is queried through
 * the content resolver for the media store's DATA column.
 */
package com.zenrotia.imagecrop.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns the Uri of a cropped image into a file path for the screens that upload it.
 */
public class UriUtils {

    /** The path of a file Uri, or the media store's file path of a content Uri (null when it has none). */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            // A null cursor or an empty result falls through to null. getColumnIndexOrThrow throws
            // if the provider has no DATA column.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
