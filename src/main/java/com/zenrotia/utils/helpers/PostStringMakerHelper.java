/*
 * Builds a form-encoded body from the fields that the runtime class itself declares, read by
 * reflection. It skips empty values and then drops the trailing "&" through method.
 */
package com.zenrotia.utils.helpers;

import android.util.Log;

import java.lang.reflect.Field;
import java.net.URLEncoder;

public class PostStringMakerHelper {
    private final String TAG = this.getClass().getSimpleName();

    public String toPostString() {
        StringBuilder stringBuilder = new StringBuilder();

        try {
            // getDeclaredFields on the runtime class returns that class's own fields but not
            // inherited ones, so a subclass's output never includes TAG. Java does not guarantee
            // the order of the fields.
            Field[] fields = this.getClass().getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);
                Object fieldValue = field.get(this);

                // Null values and values whose toString() is empty are skipped. Values are added
                // URL-encoded as UTF-8.
                if (fieldValue != null && !fieldValue.toString().isEmpty()) {
                    // Field names are not encoded. For name="Ann Lee" and age=0 the builder holds
                    // "name=Ann+Lee&age=0&".
                    stringBuilder.append(field.getName() + "=" + URLEncoder.encode(fieldValue.toString(), "UTF-8") + "&");
                }
            }
        }catch (Exception ex){
            // After an exception, the pairs appended so far are still returned.
            Log.e(TAG, "toPostString >>> " + ex.getMessage());
        }

        return method(stringBuilder.toString());
    }

    /**
     * Removes the last character of any non-empty input, for example "a=1&" becomes "a=1". An
     * empty or null input is returned unchanged.
     */
    public String method(String stringBuilder) {
        try {
            if(stringBuilder != null && stringBuilder.length() > 0) {
                stringBuilder = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
        }catch (Exception ex){
            Log.e(TAG, "method >>> "+ex.getMessage());
        }
        return stringBuilder;
    }
}
