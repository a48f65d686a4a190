/*
 * Replaces a few fixed Russian strings with their Ukrainian forms when the language is "uk", and
 * otherwise returns the receiver unchanged.
 */
package ua.midanor.b2b.extensions

import java.util.HashMap

fun String.getUk(language: String?): String {
    if (language == "uk") {
        val map = HashMap<String, String>()
        map["еще"] = "ще"
        map["место"] = "місце"
        map["места"] = "місця"
        map["мест"] = "місць"
        map["Не сохранено, проверьте правильность заполнения полей"] =
            "Не збережено, перевірте правильність заповнення полів"
        // Only an exact, whole-string match is replaced; any other text comes back as given.
        return map[this] ?: this
    }
    return this
}
