/*
 * Declares the settings network calls. One call loads the full SettingsModel and five toggles
 * return ToggleGetModel; each takes a parameter map and emits one result or an error.
 */
package com.zenrotia.ui.settings.model

import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.ui.settings.model.dto.ToggleGetModel

import io.reactivex.Single

interface SettingsRepository {
    fun setMessageToggle(map: Map<String, Any>): Single<ToggleGetModel>

    fun setChatToggle(map: Map<String, Any>): Single<ToggleGetModel>

    fun getSettings(map: Map<String, Any>): Single<SettingsModel>

    fun setOrderToggle(map: Map<String, Any>): Single<ToggleGetModel>

    fun setOrderNotifyToggle(map: Map<String, Any>): Single<ToggleGetModel>

    fun setMessageNotifyToggle(map: Map<String, Any>): Single<ToggleGetModel>
}
