/*
 * Turns an object's own fields into a name-to-value map by reflection, for subclasses to use. Only
 * fields declared directly on the runtime class are read, not inherited ones. Null values, a
 * caller-given excluded value, and the Parcelable and Serializable marker fields are skipped.
 */
package com.zenrotia.utils.helpers

import android.util.Log

open class ObjectHelper {

    private val TAG = javaClass.simpleName

    /**
     * Excludes any field whose string form is "0", so numeric zeros and "0" strings are dropped.
     */
    fun toMap(): HashMap<String, Any> = toMap("0")

    fun toMap(exclude: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        try {
            val fields = this.javaClass.declaredFields
            for (f in fields) {
                // Lets private fields be read.
                f.isAccessible = true
                val obj = f[this]

                // Comparison is by toString, so both Int 0 and the string "0" match exclude "0".
                // Empty strings are also dropped here.
                if (obj != null
                        && obj.toString().isNotEmpty()
                        && obj.toString() != exclude
                        && f.name != "CREATOR"
                        && f.name != "serialVersionUID") {
                    map[f.name] = obj
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "toMap >>> ${e.message}")
        }

        return map
    }

    /**
     * Same as toMap(exclude), but keeps fields whose value prints as an empty string. For example,
     * name = "" is present here but absent from toMap.
     */
    fun toMapWithEmpty(exclude: String): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        try {
            val fields = this.javaClass.declaredFields
            for (f in fields) {
                f.isAccessible = true
                val obj = f[this]

                if (obj != null
                        && obj.toString() != exclude
                        && f.name != "CREATOR"
                        && f.name != "serialVersionUID") {
                    map[f.name] = obj
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "toMap >>> ${e.message}")
        }

        return map
    }
}
