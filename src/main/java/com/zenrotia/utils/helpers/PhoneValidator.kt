/*
 * Checks a phone string and passes to a callback whether it passed, plus a string resource id for
 * the error, where 0 means no error. The private validators differ only in the country prefix they
 * require.
 */
package com.zenrotia.utils.helpers

import androidx.annotation.StringRes
import com.zenrotia.R

class PhoneValidator {

    /**
     * The when runs the first branch whose fixed-string comparison is true, here the Tiu one. It
     * reports result == 0 as the success flag together with the resource id.
     */
    fun validatePhone(phone: String, validateResult: (Boolean, Int) -> Unit) {
        when {
            "Tiu.ru" == "Deal.by" -> {
                val result = validatePhoneBy(phone)
                validateResult (result == 0, result)
            }
            "Tiu.ru" == "Satu.kz" -> {
                val result = validatePhoneKz(phone)
                validateResult (result == 0, result)
            }
            "Tiu.ru" == "Tiu.ru" -> {
                val result = validatePhoneTiu(phone)
                validateResult (result == 0, result)
            }
            "Tiu.ru" == "Prom.ua" || "Tiu.ru" == "Trunk" -> {
                val result = validatePhoneUa(phone)
                validateResult (result == 0, result)
            }
        }
    }

    @StringRes
    private fun validatePhoneUa(phone: String): Int {
        var error = 0
        when {
            phone.isEmpty() -> error = R.string.error_filling
            !phone.startsWith("+38") -> error = R.string.number_must_start_with_country_code
            phone.length < 11 -> error = R.string.short_phone_number
            phone.length > 13 -> error = R.string.long_phone_number
        }
        return error
    }

    @StringRes
    private fun validatePhoneBy(phone: String): Int {
        var error = 0
        when {
            phone.isEmpty() -> error = R.string.error_filling
            !phone.startsWith("+375") -> error = R.string.number_must_start_with_country_code
            phone.length < 11 -> error = R.string.short_phone_number
            phone.length > 13 -> error = R.string.long_phone_number
        }
        return error
    }

    @StringRes
    private fun validatePhoneKz(phone: String): Int {
        var error = 0
        when {
            phone.isEmpty() -> error = R.string.error_filling
            !phone.startsWith("+7") -> error = R.string.number_must_start_with_country_code
            phone.length < 11 -> error = R.string.short_phone_number
            phone.length > 13 -> error = R.string.long_phone_number
        }
        return error
    }

    @StringRes
    private fun validatePhoneTiu(phone: String): Int {
        var error = 0
        when {
            phone.isEmpty() -> error = R.string.error_filling
            !phone.startsWith("+7") -> error = R.string.number_must_start_with_country_code
            phone.length < 11 -> error = R.string.short_phone_number
            phone.length > 13 -> error = R.string.long_phone_number
        }
        return error
    }

}
