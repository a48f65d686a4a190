/*
 * Builds a lookup table of measurement units keyed by their display label. Each unit carries a
 * title, a numeric code and that label. A unit's identity rests on the numeric code alone: equals
 * and hashCode both use only code, so title and label play no part when units are compared or used
 * as set members or map keys. createMap returns a fresh sorted map on each call, which callers
 * query by label text.
 */
package com.zenrotia.data.model.hardcode

import java.util.TreeMap

class MeasurementType(val title: String, val code: Int, val label: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check rejects null and subclasses before the cast. After that only code is
        // compared, so MeasurementType("x", 1002, "y") equals any other instance with code 1002,
        // whatever its title or label.
        return if (other?.javaClass != javaClass) false else code == (other as MeasurementType).code
    }

    override fun hashCode(): Int {
        // Returning code keeps hashCode consistent with equals: equal codes give equal hashes, and
        // units with different codes always hash apart.
        return code
    }

    companion object {

        /**
         * A new TreeMap is built on every call, so no state is shared between callers. Keys are
         * ordered by String natural ordering of the label, so iterating the map does not follow
         * the insertion order below.
         */
        fun createMap(): Map<String, MeasurementType> {
            val map = TreeMap<String, MeasurementType>()
            // Each key repeats the entry's own label, so a lookup by label text returns the unit
            // with that label. Calling put again with an existing key would replace the earlier
            // entry.
            map.put("шт.", MeasurementType("piece", 1000, "шт."))
            map.put("т", MeasurementType("t", 1001, "т"))
            map.put("кг", MeasurementType("kg", 1002, "кг"))
            map.put("г", MeasurementType("g", 1003, "г"))
            map.put("куб.м", MeasurementType("cub_m", 1004, "куб.м"))
            map.put("л", MeasurementType("litre", 1005, "л"))
            map.put("кв.м", MeasurementType("sq_m", 1006, "кв.м"))
            map.put("кв.см", MeasurementType("sq_sm", 1041, "кв.см"))
            map.put("кв.фут", MeasurementType("sq_ft", 1044, "кв.фут"))
            map.put("кв.дм", MeasurementType("sq_dm", 1045, "кв.дм"))
            map.put("м", MeasurementType("m", 1007, "м"))
            map.put("км", MeasurementType("km", 1008, "км"))
            map.put("дал", MeasurementType("dal", 1009, "дал"))
            map.put("мешок", MeasurementType("bag", 1010, "мешок"))
            map.put("пара", MeasurementType("couple", 1011, "пара"))
            map.put("чел.", MeasurementType("hum", 1013, "чел."))
            map.put("упаковка", MeasurementType("pack", 1012, "упаковка"))
            map.put("тысяча", MeasurementType("thousand", 1046, "тысяча"))
            map.put("сотка", MeasurementType("weaving", 1014, "сотка"))
            map.put("пог.м", MeasurementType("linear_m", 1015, "пог.м"))
            map.put("ящик", MeasurementType("box", 1016, "ящик"))
            map.put("мм", MeasurementType("mm", 1017, "мм"))
            map.put("мл", MeasurementType("ml", 1018, "мл"))
            map.put("гр/кв.м", MeasurementType("uah_sq_m", 1019, "гр/кв.м"))
            map.put("кг/кв.м", MeasurementType("kg_sq_m", 1020, "кг/кв.м"))
            map.put("100 г", MeasurementType("_100g", 1021, "100 г"))
            map.put("комплект", MeasurementType("kit", 1023, "комплект"))
            map.put("набор", MeasurementType("set", 1042, "набор"))
            map.put("моток", MeasurementType("hank", 1024, "моток"))
            map.put("рулон", MeasurementType("roll", 1022, "рулон"))
            map.put("услуга", MeasurementType("service", 1025, "услуга"))
            map.put("см", MeasurementType("sm", 1026, "см"))
            map.put("секция", MeasurementType("section", 1027, "секция"))
            map.put("бухта", MeasurementType("coil", 1028, "бухта"))
            map.put("объект", MeasurementType("object", 1029, "объект"))
            map.put("страница", MeasurementType("page", 1030, "страница"))
            map.put("т/км", MeasurementType("t_km", 1031, "т/км"))
            map.put("сутки", MeasurementType("_24h", 1032, "сутки"))
            map.put("ватт", MeasurementType("w", 1033, "ватт"))
            map.put("лист", MeasurementType("sheet", 1034, "лист"))
            map.put("карат", MeasurementType("carat", 1035, "карат"))
            map.put("минута", MeasurementType("min", 1036, "минута"))
            map.put("кВт", MeasurementType("kw", 1037, "кВт"))
            map.put("мВт", MeasurementType("mw", 1038, "мВт"))
            map.put("бобина", MeasurementType("bobbin", 1039, "бобина"))
            map.put("паллетоместо", MeasurementType("pallet", 1040, "паллетоместо"))
            map.put("смена", MeasurementType("shift", 1043, "смена"))
            // Codes from 30000 upward sit apart from the 1000–1046 range used by the entries
            // above.
            map.put("ед.", MeasurementType("unit", 30000, "ед."))
            map.put("час", MeasurementType("hour", 30001, "час"))
            map.put("день", MeasurementType("day", 30002, "день"))
            map.put("неделя", MeasurementType("week", 30003, "неделя"))
            map.put("месяц", MeasurementType("month", 30004, "месяц"))
            return map
        }
    }
}
