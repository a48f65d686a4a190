package com.zenrotia.ui.payments.paymentphone.input

/**
 * Contract to load, validate and verify a phone, and to turn errors into text.
 */
interface IInputPhonePresenter {

	fun getFinancePhone()

	fun verifyFinancePhone(phone: String)

	fun validate(phone: String): Boolean

	fun handleError(throwable: Throwable): String

}
