/*
 * Base for settings presenters that owns a repository over the API service and a subscription
 * container, which onStop empties.
 */
package com.zenrotia.ui.settings.presenter

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.settings.model.SettingsRepository
import com.zenrotia.ui.settings.model.SettingsRepositoryImpl

import io.reactivex.disposables.CompositeDisposable

abstract class BaseSettingsPresenter(apiService: ApiInterface) {

    protected var repository: SettingsRepository = SettingsRepositoryImpl(apiService)

    val compositeSubscription = CompositeDisposable()

    open fun onStop() {
        // Unlike dispose, clear leaves the container usable for new subscriptions after a restart.
        compositeSubscription.clear()
    }
}
