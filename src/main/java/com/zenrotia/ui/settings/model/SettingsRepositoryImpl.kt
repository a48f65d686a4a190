/*
 * Implements the repository by passing each parameter map unchanged to the matching ApiInterface
 * method and returning its Single as is. No caching, retries or scheduler choice happen here, so
 * callers pick the threads and decide when to subscribe.
 */
package com.zenrotia.ui.settings.model

import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.settings.model.dto.ToggleGetModel

import io.reactivex.Single

/**
 * Holds no state except the API service, so one instance can serve every call a presenter makes.
 */
class SettingsRepositoryImpl(private val apiService: ApiInterface) : SettingsRepository {

    override fun setMessageToggle(map: Map<String, Any>): Single<ToggleGetModel> {
        return apiService.setMessageToggleSingle(map)
    }

    override fun setChatToggle(map: Map<String, Any>): Single<ToggleGetModel> {
        return apiService.setChatToggleSingle(map)
    }

    override fun getSettings(map: Map<String, Any>): Single<SettingsModel> {
        return apiService.getSettingsSingle(map)
    }

    override fun setOrderToggle(map: Map<String, Any>): Single<ToggleGetModel> {
        return apiService.setOrderToggleSingle(map)
    }

    override fun setOrderNotifyToggle(map: Map<String, Any>): Single<ToggleGetModel> {
        return apiService.setOrderNotifyToggleSingle(map)
    }

    override fun setMessageNotifyToggle(map: Map<String, Any>): Single<ToggleGetModel> {
        return apiService.setMessageNotifyToggleSingle(map)
    }

}
