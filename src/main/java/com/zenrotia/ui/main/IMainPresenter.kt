/*
 * Declares the presenter operations the main screen calls, from setup and chat subscription to
 * error handling, and records both agreements, each with its possibly null dialog.
 */
package com.zenrotia.ui.main

import com.afollestad.materialdialogs.MaterialDialog

import evo.besida.util.SubscribeStatus

interface IMainPresenter {
    fun onCreate()
    fun sendSubscribe(subscribeStatus: SubscribeStatus)
    fun getRoomInfo(room_id: String)
    fun somethink(order_id: Long, text: String)
    fun sendCommand()
    fun disconnect()
    fun unbind()
    fun handleError(throwable: Throwable)
    fun checkFirebaseToken()
    fun additionalAccountInformation()
    fun setCreditLimitAgreement(dialog1: MaterialDialog?)
    fun setDepositCatalogProductAgreement(dialog1: MaterialDialog?)
}
