/*
 * Callbacks for a settings screen: toggle results by request type, progress show and hide, loaded
 * settings.
 */
package com.zenrotia.ui.store.view.fragments

import com.zenrotia.data.enums.RequestTypeEnum
import com.zenrotia.data.model.settings.SettingsModel

interface SettingsView : View {

    fun onSwitchToggle(requestType: RequestTypeEnum)

    fun showProgress()

    fun hideProgress()

    fun onSettings(vo: SettingsModel)

}
