package com.zenrotia.utils.helpers;

/**
 * Helper class to deal with Currency
 */
public class CurrencyHelper {

    /**
     * Always returns the fixed code "RUB".
     */
    public static String getCurrency() {
        return "RUB";
    }
}
