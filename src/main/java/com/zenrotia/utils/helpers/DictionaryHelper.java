/*
 * Loads the uk_dictionary string array once into a cached key-to-value map, which one lazily
 * created shared instance holds. Each entry is split at "=".
 */
package com.zenrotia.utils.helpers;

import android.content.res.Resources;
import android.util.Log;

import com.zenrotia.R;
import com.zenrotia.application.App;

import java.util.HashMap;

public class DictionaryHelper {

    private static DictionaryHelper instance;
    private HashMap<String, String> dict = null;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static DictionaryHelper getInstance() {
        if (instance == null) {
            instance = new DictionaryHelper();
        }

        return instance;
    }

    public HashMap<String, String> getDict() {
        try {
            if (dict == null) {
                // The map is assigned before the array is read. If the resource is missing, this
                // call returns null and later calls return the still-empty map.
                dict = new HashMap<>();
                String[] array = App.getInstance().getResources().getStringArray(R.array.uk_dictionary);

                for (String entry : array) {
                    // For "a=b" the key is a and the value is b. For "a=b=c" the value is b and c
                    // is dropped. An entry without "=" throws ArrayIndexOutOfBoundsException,
                    // which this catch does not handle. A repeated key keeps its last value.
                    String key = entry.split("=")[0];
                    String value = entry.split("=")[1];

                    dict.put(key, value);
                }
            }

            return dict;
        } catch (Resources.NotFoundException ex) {
            Log.e("DictionaryHelper", "getDict >>>" + ex.getMessage());
            return null;
        }
    }

}
