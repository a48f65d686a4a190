/*
 * Keeps a map from header name to a list of values, and instances come only from the create
 * factories. add appends to a key's list, and plus merges into this same instance and returns it.
 */
package ua.midanor.b2b.core_network.models

class Headers private constructor() {
    private val _headers: MutableMap<String, MutableList<String>> = mutableMapOf()

    /**
     * Returns the live backing map, so any edit through it changes this object.
     */
    fun getValues(): MutableMap<String, MutableList<String>> {
        return _headers;
    }

    fun add(key: String, value: String) {
        val list = _headers[key] ?: mutableListOf<String>()
        list.add(value)

        _headers[key] = list
    }

    fun remove(key: String) {
        _headers.remove(key)
    }

    fun get(key: String): MutableList<String>? {
        return _headers[key]
    }

    operator fun plus(header: Map<String, MutableList<String>>) : Headers {
        // Each incoming list is copied, but a key that already exists has its list replaced rather
        // than extended.
        _headers.putAll(header.map { it.key to it.value.toMutableList() })
        return this
    }

    fun copy() : Headers {
        // create copies every value list, so changing the copy leaves this object untouched.
        return create(_headers.entries)
    }

    companion object {
        fun create(headers: Collection<Map.Entry<String, List<String>>>): Headers {
            val obj = Headers()
            for(header in headers) {
                obj._headers[header.key] = header.value.toMutableList()
            }
            return obj
        }

        fun create(headers: Map<String, String>): Headers {
            val obj = Headers()
            for(header in headers) {
                obj.add(header.key, header.value)
            }
            return obj
        }
    }
}
