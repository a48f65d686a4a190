/*
 * Stores one nullable token under the key token in a preferences file separate from
 * SharedPrefHelper's, so the two tokens never overwrite each other.
 */
package com.zenrotia.data.db

import android.content.Context

/**
 * Keeps the access token in preferences of its own, readable by this app only.
 */
class SecurePrefHelper(context: Context) {

    private val preferences = context.getSharedPreferences("secure_pref_helper", Context.MODE_PRIVATE)

    var token: String?
        get() = preferences.getString("token", null)
        set(value) = preferences.edit().putString("token", value).apply()
}
