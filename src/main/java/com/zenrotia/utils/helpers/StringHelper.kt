/*
 * Small string helper; removeLastCh shortens "abc" to "ab".
 */
package com.zenrotia.utils.helpers

object StringHelper {

    /**
     * The text without its last character; empty text stays empty.
     */
    @JvmStatic
    fun removeLastCh(text: String): String = if (text.isEmpty()) text else text.substring(0, text.length - 1)
}
