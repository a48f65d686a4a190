/*
 * Shared presenter base that creates a ModelImpl repository from the API service and collects Rx
 * subscriptions so that onStop can dispose them together.
 */
package com.zenrotia.ui.chat.presenter

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.settings.model.Model
import com.zenrotia.ui.settings.model.ModelImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter(apiService: ApiInterface) : Presenter {
  protected var dataRepository: Model
  private val compositeSubscription: CompositeDisposable = CompositeDisposable()

  init {
    dataRepository = ModelImpl(apiService)
  }

  protected fun addSubscription(subscription: Disposable) {
    compositeSubscription.add(subscription)
  }

  override fun onStop() {
    // clear disposes every added subscription but leaves the container usable, so subscriptions
    // added later are still tracked.
    compositeSubscription.clear()
  }
}
