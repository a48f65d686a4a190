/*
 * Checks email, phone and numeric strings with regular expressions, compiling each pattern on
 * every call.
 */
package com.zenrotia.utils.helpers;

import java.util.regex.Pattern;

public class ValidateHelper {

    public static boolean isEmailValid(String email) {
        String pattern = "^[+_A-Za-z0-9-\\p{IsCyrillic}]+(\\.[+_A-Za-z0-9-\\p{IsCyrillic}]+)*@" + "[A-Za-z0-9-\\p{IsCyrillic}]+(\\.[A-Za-z0-9-\\p{IsCyrillic}]+)*" + "(\\.[A-Za-z\\p{IsCyrillic}]{2,})$";
        return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(email).matches();
    }

    public static boolean isPhoneValid(String phoneNumber) {
        // matches() requires the whole string to be an optional "+" followed by 11 to 13 digits.
        // "+380501234567" passes, while "050 123 4567" fails because of its spaces.
        return Pattern.compile("[+]\\d{11,13}|\\d{11,13}$", Pattern.CASE_INSENSITIVE).matcher(phoneNumber).matches();
    }

    public static boolean isNumeric(String str) {
        // Whitespace is removed first, so "1 000" and "-12.5" pass, while ".5" and "1e3" fail. A
        // null str throws NullPointerException.
        return str.replaceAll("\\s+", "").matches("-?\\d+(\\.\\d+)?");
    }
}
