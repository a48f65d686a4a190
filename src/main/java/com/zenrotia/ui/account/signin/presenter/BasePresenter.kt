/*
 * Serves as the base for presenters: it builds a ModelImpl repository from the API service and
 * collects Rx subscriptions so that onStop can cancel them together.
 */
package com.zenrotia.ui.account.signin.presenter

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.signin.model.Model
import com.zenrotia.ui.account.signin.model.ModelImpl

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BasePresenter(apiService: ApiInterface) : Presenter {

    var dataRepository:Model = ModelImpl(apiService)

    private val compositeSubscription = CompositeDisposable()

    protected fun addSubscription(subscription: Disposable?) {
        compositeSubscription.add(subscription!!)
    }

    override fun onStop() {
        // clear() disposes the held subscriptions but keeps the container usable for later
        // additions.
        compositeSubscription.clear()
    }
 }
