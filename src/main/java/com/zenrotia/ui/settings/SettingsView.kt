/*
 * Callbacks a settings screen implements: progress display, toggle results by request type, loaded
 * settings and errors.
 */
package com.zenrotia.ui.settings

import com.zenrotia.data.enums.RequestTypeEnum
import com.zenrotia.data.model.settings.SettingsModel

interface SettingsView : View {
    fun showProgress()
    fun hideProgress()
    fun onSwitchToggle(type: RequestTypeEnum)
    fun onSettings(model: SettingsModel)

}
