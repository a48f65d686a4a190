// Stub server (stand-in for the merchant backend, see StubServer.kt): JSON helpers over Gson trees.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

val gson = GsonBuilder().serializeNulls().create()

fun Any?.json(): JsonElement = when (this) {
    null -> JsonNull.INSTANCE
    is JsonElement -> this
    else -> gson.toJsonTree(this)
}

fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, v.json()) } }

fun arr(items: Iterable<Any?>) = JsonArray().apply { items.forEach { add(it.json()) } }

fun parseJson(text: String): JsonElement = JsonParser.parseString(text)

private fun JsonObject.prim(key: String): JsonPrimitive? = get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive

fun JsonObject.str(key: String): String? = prim(key)?.asString

/**
 * Strings that don't parse give null here, while Gson's getAsLong throws NumberFormatException on
 * them.
 */
fun JsonObject.long(key: String): Long? = prim(key)?.let { p -> if (p.isNumber) p.asLong else p.asString.toLongOrNull() }

fun JsonObject.int(key: String): Int? = long(key)?.toInt()

fun JsonObject.double(key: String): Double? = prim(key)?.let { p -> if (p.isNumber) p.asDouble else p.asString.toDoubleOrNull() }

/**
 * Nonzero numbers and "1", "on" or "yes" give true here, while Gson's getAsBoolean parses the
 * string, so it gives false for these.
 */
fun JsonObject.bool(key: String): Boolean? = prim(key)?.let { p ->
    when {
        p.isBoolean -> p.asBoolean
        p.isNumber -> p.asInt != 0
        else -> p.asString.lowercase() in setOf("true", "1", "on", "yes")
    }
}

fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonObject.arr(key: String): JsonArray? = get(key)?.takeIf { it.isJsonArray }?.asJsonArray

fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

/** Copies the given fields of `from` onto this object (only those present in `from`). */
fun JsonObject.merge(from: JsonObject, keys: Collection<String> = from.keySet()): JsonObject {
    keys.filter { from.has(it) }.forEach { add(it, from.get(it).deepCopy()) }
    return this
}
