/*
 * Declares the error-handling and list-loading calls a notifications presenter exposes.
 */
package com.zenrotia.ui.notifications

interface INotificationsPresenter {

	fun handleError(throwable: Throwable)

	fun fetchList()
}
