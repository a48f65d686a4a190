/*
 * Formats and checks user-entered contact data. Each instance builds one decoro phone mask in init
 * from the companion's slot arrays. formatPhoneNumber reuses that same mask object, so its state
 * carries between calls and each call clears it first. The companion's static checks match email,
 * name and mobile strings against fixed patterns, and the mobile pattern is picked by the same
 * kind of string comparison as the mask.
 */
package com.zenrotia.utils

import android.text.TextUtils
import java.util.regex.Pattern
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

class DataValidator {

    /**
     * Starts as the UA mask and is then replaced in init by whichever branch matches.
     */
    var PHONE_NUMBER_MASK: MaskImpl

    init {
        PHONE_NUMBER_MASK = MaskImpl.createTerminated(UA_PHONE_NUMBER_SLOTS)

        // The phone mask depends on the build flavor ("Tiu.ru" here)
        if ("Tiu.ru" == "Prom.ua" || "Tiu.ru" == "Trunk") {
            PHONE_NUMBER_MASK = MaskImpl.createTerminated(UA_PHONE_NUMBER_SLOTS)
        } else if ("Tiu.ru" == "Deal.by") {
            PHONE_NUMBER_MASK = MaskImpl.createTerminated(BY_PHONE_NUMBER_SLOTS)
        } else if ("Tiu.ru" == "Satu.kz") {
            PHONE_NUMBER_MASK = MaskImpl.createTerminated(KZ_PHONE_NUMBER_SLOTS)
        } else if ("Tiu.ru" == "Tiu.ru") {
            // Each condition compares two fixed strings, so this is the only branch that holds.
            // The mask therefore ends with the TIU slots: 10 digit slots after the fixed "+7 ".
            PHONE_NUMBER_MASK = MaskImpl.createTerminated(TIU_PHONE_NUMBER_SLOTS)
        }

        // Once every digit slot is filled, further characters are refused, so extra digits are
        // dropped.
        PHONE_NUMBER_MASK.setForbidInputWhenFilled(true)
    }

    fun formatPhoneNumber(phoneNumber: String): String {
        // Clearing first removes the previous call's digits, which would otherwise mix with the
        // new input.
        PHONE_NUMBER_MASK.clear()
        PHONE_NUMBER_MASK.insertFront(phoneNumber)
        return PHONE_NUMBER_MASK.toUnformattedString()
    }

    companion object {

        private val firstNameRegex = "^[\\p{L} .'-]+$"

        private val phonePatternUa = Pattern.compile("^\\+?380\\d{9,}")
        private val phonePatternBy = Pattern.compile("^\\+?375\\d{9,}")
        private val phonePatternKz = Pattern.compile("^\\+?7\\d{9,}")
        /**
         * An optional '+', then a 7, then at least 10 more digits and nothing else, since
         * matches() needs the whole string. So "+71234567890" passes, while "7123456789" (only 9
         * digits after the 7) fails.
         */
        private val phonePatternTiu = Pattern.compile("^\\+?7\\d{10,}")

        private val emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+\\p{IsCyrillic}]{1,256}" +
                "\\@[a-zA-Z0-9\\p{IsCyrillic}][a-zA-Z0-9\\-\\p{IsCyrillic}]{0,64}" +
                "(\\.[a-zA-Z0-9\\p{IsCyrillic}][a-zA-Z0-9\\-\\p{IsCyrillic}]{1,25})+")

        private val regExpn = ("^[+_A-Za-z0-9-\\p{IsCyrillic}]+(\\.[+_A-Za-z0-9-\\p{IsCyrillic}]+)*@"
                + "[A-Za-z0-9-\\p{IsCyrillic}]+(\\.[A-Za-z0-9-\\p{IsCyrillic}]+)*(\\.[A-Za-z\\p{IsCyrillic}]{2,})$")

        private val UA_PHONE_NUMBER_SLOTS = composeMaskSlots("+38 ___ ___-__-__")
        private val BY_PHONE_NUMBER_SLOTS = composeMaskSlots("+375 __-_______")
        private val KZ_PHONE_NUMBER_SLOTS = composeMaskSlots("+7 ___-________")
        private val TIU_PHONE_NUMBER_SLOTS = composeMaskSlots("+7 ___-_______")

        // returns true if the email is valid
        fun isValidEmail(target: CharSequence): Boolean {
            // The emptiness check short-circuits, so an empty input returns false without running
            // the pattern.
            return !TextUtils.isEmpty(target) && emailPattern.matcher(target).matches()
        }

        // validate your firstname and Last name or any other field using this method
        fun validateFirstName(firstName: String): Boolean {

            // The whole string may hold only letters of any script, spaces, dots, apostrophes and
            // hyphens. An empty string fails.
            return Regex(firstNameRegex)
                    .matches(firstName)
        }

        // return true if the input phonenumber is valid
        fun isValidMobile(phone: String): Boolean {
            // when (true) takes the first branch whose condition is true. With these fixed strings
            // that is the TIU branch.
            return when (true) {
                ("Tiu.ru" == "Deal.by") -> phonePatternBy.matcher(phone).matches()
                ("Tiu.ru" == "Satu.kz") -> phonePatternKz.matcher(phone).matches()
                ("Tiu.ru" == "Tiu.ru") -> phonePatternTiu.matcher(phone).matches()
                else -> phonePatternUa.matcher(phone).matches()
            }
        }

        /**
         * Builds one slot per format character: '_' becomes a digit slot and every other character
         * becomes a fixed slot, with spaces, brackets and hyphens also tagged. For example, "+7
         * ___-_______" gives 14 slots, 10 of them digits.
         */
        private fun composeMaskSlots(format: String): Array<Slot> {
            return Array(format.length) { i ->
                when (val formatChar = format[i]) {
                    '_' -> PredefinedSlots.digit()
                    ' ', '(', ')', '-' -> PredefinedSlots.hardcodedSlot(formatChar).withTags(14779)
                    else -> PredefinedSlots.hardcodedSlot(formatChar)
                }
            }
        }
    }
}
