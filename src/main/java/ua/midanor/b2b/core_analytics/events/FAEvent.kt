/*
 * Builds a named map of event parameters through chained put calls, each returning this same
 * instance. Every typed put first runs the value through checkIfNotNull, which stores the NO_SET
 * placeholder for null or blank strings; only values that pass are converted and written. putAll
 * copies a map straight in without those checks. A later put to an existing key overwrites it, so
 * passing null after a real value replaces it with the placeholder.
 */
package ua.midanor.b2b.core_analytics.events

class FAEvent(val name: String = "") {
    private val _params = mutableMapOf<String, Any?>()
    /**
     * Returns false after writing NO_SET for null or whitespace-only strings, so "  " is stored as
     * "(not_set)".
     */
    private fun checkIfNotNull(key: String, value: Any?): Boolean =
        if (value == null) {
            _params[key] = NO_SET
            false
        } else if (value is String && value.trim().isEmpty()) {
            _params[key] = NO_SET
            false
        } else
            true

    /**
     * Returns the backing map itself, so it also shows puts made after it was read.
     */
    val params: Map<String, Any?>
        get() = _params

    fun putString(key: String, value: String?): FAEvent {
        if (checkIfNotNull(key, value))
            // Longer strings are cut to MAX_PARAM_LENGTH, so 150 characters keep only the first
            // 99.
            _params[key] = value?.take(MAX_PARAM_LENGTH)
        return this
    }

    fun putString(key: String, value: Number?): FAEvent {
        if (checkIfNotNull(key, value))
            _params[key] = value?.toString()?.take(MAX_PARAM_LENGTH)
        return this
    }

    fun putString(key: String, value: Boolean?): FAEvent {
        if (checkIfNotNull(key, value))
            _params[key] = if (value == true) "1" else "0"
        return this
    }

    /**
     * Entries go in unchanged: no placeholder, no truncation, and null values stay null.
     */
    fun putAll(value: Map<String, Any?>?): FAEvent {
        value?.let { it -> _params.putAll(it) }
        return this
    }

    fun putInt(key: String, value: Int?): FAEvent {
        if (checkIfNotNull(key, value))
            value?.let { _params[key] = it }
        return this
    }

    fun putInt(key: String, value: Boolean?): FAEvent {
        if (checkIfNotNull(key, value))
            value?.let { _params[key] = if (it) 1 else 0 }
        return this
    }

    fun putBoolean(key: String, value: Boolean?): FAEvent {
        if (checkIfNotNull(key, value))
            value?.let { _params[key] = it }
        return this
    }

    fun putFloat(key: String, value: Float?): FAEvent {
        if (checkIfNotNull(key, value))
            value?.let { _params[key] = it }
        return this
    }

    fun putFloat(key: String, value: Double?): FAEvent {
        if (checkIfNotNull(key, value))
            // Narrowed to Float, so any precision beyond Float is lost.
            value?.let { _params[key] = it.toFloat() }
        return this
    }

    fun putDouble(key: String, value: Double?): FAEvent {
        if (checkIfNotNull(key, value))
            value?.let { _params[key] = it }
        return this
    }

    private companion object {
        @Deprecated("For Facebook only")
        const val NO_SET = "(not_set)"

        @Deprecated("For Facebook events")
        const val MAX_PARAM_LENGTH = 99
    }
}
