package com.zenrotia.ui.account.verifyphone.input

/**
 * Presenter contract for submitting a phone number, validating it and mapping errors to text.
 */
interface IAccountPhonePresenter {

    fun verifyAccountPhone(phone: String)

    fun handleError(throwable: Throwable): String

    /**
     * Returns true if [phone] passed validation, otherwise false.
     */
    fun validate(phone: String): Boolean
}
