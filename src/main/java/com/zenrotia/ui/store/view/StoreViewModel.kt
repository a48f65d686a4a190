/*
 * Backs the store screen with four streams that the UI collects. Settings and error messages come
 * from loadSettings, an RxJava request whose subscriptions are held in compositeDisposable until
 * onCleared. The banner flag is set once, by a coroutine started at construction. A banner click
 * first sends an analytics event and then emits an open request. Settings, errors and open
 * requests are one-shot events, while the banner flag keeps its latest value for every new
 * collector.
 */
package com.zenrotia.ui.store.view

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.settings.SettingsModel
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.utils.extensions.applySchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.midanor.b2b.core.common.AppStatusProvider
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.ShopPageBannerEvent
import ua.midanor.b2b.core_network.sourses.YearResultRemoteDataSource

/**
 * Store tab state: the company settings reloaded after a change of company, and the year results
 * banner, shown when the server says the company's results are to be displayed.
 */
class StoreViewModel(
    private val apiService: ApiInterface,
    private val yearResultRemoteDataSource: YearResultRemoteDataSource,
    private val baseAnalytics: BaseAnalytics,
    private val appStatusProvider: AppStatusProvider,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * With no replay and one extra slot that drops the oldest value, tryEmit never fails. A value
     * emitted while nobody collects is lost, and a slow collector sees only the newest pending
     * one. The same holds for the error and open-screen flows.
     */
    private val _fSettings = MutableSharedFlow<SettingsModel>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val fSettings: SharedFlow<SettingsModel> = _fSettings.asSharedFlow()

    private val _fError = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val fError: SharedFlow<String> = _fError.asSharedFlow()

    private val _fIsShowResultsBanner = MutableStateFlow(false)
    val fIsShowResultsBanner: StateFlow<Boolean> = _fIsShowResultsBanner.asStateFlow()

    private val _fOpenBannerScreen = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val fOpenBannerScreen: SharedFlow<Unit> = _fOpenBannerScreen.asSharedFlow()

    init {
        viewModelScope.launch {
            // Runs once per ViewModel. The banner shows only when both success and result.display
            // are true, so a null field or a failed call leaves it hidden, and the failure is only
            // logged.
            yearResultRemoteDataSource.getStats()
                .onSuccess { _fIsShowResultsBanner.value = it.success == true && it.result?.display == true }
                .onFailure { Log.e(TAG, "getStats >>> ${it.message}") }
        }
    }

    /**
     * Each call adds a new subscription. All of them are disposed in onCleared, so no result is
     * delivered after the ViewModel is cleared.
     */
    fun loadSettings() {
        compositeDisposable.add(
            apiService.getSettingsSingle(emptyMap())
                .applySchedulers()
                .subscribe({ _fSettings.tryEmit(it) }, {
                    _fError.tryEmit(NetworkErrorHandler().errorHandler(it).message)
                })
        )
    }

    fun onResultsBannerClicked() {
        // The company, user and package type are read at click time, before the open request is
        // emitted.
        baseAnalytics.send(
            ShopPageBannerEvent(
                appStatusProvider.companyId,
                appStatusProvider.userId,
                appStatusProvider.packageType
            )
        )
        _fOpenBannerScreen.tryEmit(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    companion object {
        private const val TAG = "StoreViewModel"
    }
}
