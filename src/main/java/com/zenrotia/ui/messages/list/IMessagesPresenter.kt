/*
 * Contract for loading filtered pages of messages and reporting load errors.
 */
package com.zenrotia.ui.messages.list

import java.util.HashMap

interface IMessagesPresenter {

    fun loadMessages(isFirstLoad: Boolean, filters: HashMap<String, Any?>)

    fun handleError(throwable: Throwable?)
}
