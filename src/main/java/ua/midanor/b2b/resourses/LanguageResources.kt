/*
 * Maps Russian UI phrases to Ukrainian ones. getDict builds and returns a new map on each call, so
 * a caller may change it without affecting later calls.
 */
package ua.midanor.b2b.resourses

class LanguageResources {

    private var dict: HashMap<String, String> = HashMap()

    fun getDict(): HashMap<String, String> {

        val map = HashMap<String, String>()

        map.put("еще", "ще")

        map.put("место", "місце")
        map.put("места", "місця")
        map.put("мест", "місць")

        map.put("Не сохранено, проверьте правильность заполнения полей", "Не збережено, перевірте правильність заповнення полів")
        return map

    }
}
