/*
 * Loads selectable delivery options from a remote source described by a DataSource, keeps the
 * merged rows and filters them locally by text as the user searches. bindView must be called
 * before loadData for progress and results to reach a screen. unbindView drops the screen and
 * cancels pending requests, and onCleared also disposes the container so that it accepts no new
 * ones. searchData works only on the last loaded list and does nothing until a load has succeeded.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import androidx.lifecycle.ViewModel

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.Locale

import ua.midanor.b2b.delivery.dto.fields.DataSource

class DynamicDeliverySelectPresenter(
  private val deliveryInteractor: DeliveryInteractor
) : ViewModel(), IDynamicDeliveryPresenter {

  private var view: DynamicDeliverySelectView? = null

  private val subscriptions = CompositeDisposable()

  // Data
  private var data: ArrayList<HashMap<String, Any>>? = null

  fun bindView(_view: DynamicDeliverySelectView) {
    view = _view
  }

  fun unbindView() {
    view = null
    subscriptions.clear()
  }

  override fun onCleared() {
    super.onCleared()
    unbindView()
    subscriptions.dispose()
  }

  override fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?) {
    view?.showProgressBar()

    val allParameters = HashMap<String, Any>()
    dataSource.prepared_parameters?.run {
      entries.forEach {
        allParameters[it.key] = it.value
      }
    }
    // Caller parameters are copied after the prepared ones, so on a duplicate key the caller's
    // value wins.
    parameters?.run {
      entries.forEach {
        allParameters[it.key] = it.value
      }
    }

    // Only an exact, case-sensitive "GET" or "POST" issues a request; any other method yields null
    // and no request is made.
    val single: Single<DataResponse>? =
      when {
        dataSource.method == "GET" -> deliveryInteractor.getDynamicDeliverySelectData(
          dataSource.url!!, allParameters, dataSource.data_key!!
        )

        dataSource.method == "POST" -> deliveryInteractor.postDynamicDeliverySelectData(
          dataSource.url!!, allParameters, dataSource.data_key!!
        )

        else -> null
      }

    if (single != null) {
      subscriptions.add(single.subscribe({ response ->

        val allItems = ArrayList<HashMap<String, Any>>()
        // The response groups rows under keys; every group is flattened into one list, in the
        // map's iteration order.
        response.data?.values?.forEach {
          allItems.addAll(it)
        }
        data = allItems
        view?.showData(allItems)

        view?.hideProgressBar()
      }, { error ->
        view?.hideProgressBar()
        handleError(error)
      }))
    }
  }

  override fun searchData(query: String) {
    data?.run {
      if (query.isEmpty()) {
        view?.showData(this)
        return@run
      }
      val foundData = ArrayList<HashMap<String, Any>>()
      forEach {
        // This is a case-insensitive substring match on each row's "text" value; for example, the
        // query "ST" matches "Main Street".
        if (it["text"].toString().lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
          foundData.add(it)
        }
      }
      view?.showData(foundData)
    }
  }

  override fun handleError(throwable: Throwable) {
    when (throwable) {
      is NoNetworkException -> view?.noNetwork()
      else -> {
        val response = NetworkErrorHandler().errorHandler(throwable)
        view?.showError(response.message)
      }
    }
  }

  companion object {
    const val TAG = "DynamicDeliverySelectPresenter"
  }
}
