/*
 * Loads delivery data through two interactors and forwards results or errors to the bound
 * ShowTTNView. Results reach the screen only between bindView and unbindView, because outside that
 * window the callbacks still run but every view call is skipped through the safe call. All
 * requests share one CompositeDisposable, which unbindView clears, and onCleared calls unbindView
 * when the ViewModel is destroyed. Every failure goes through handleError, which turns 400 and 403
 * response bodies into readable text.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.show

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.HttpRespError
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor

import io.reactivex.disposables.CompositeDisposable

import retrofit2.HttpException

class ShowTTNPresenter(private val deliveryInteractor: DeliveryInteractor, private val ordersInteractor: OrdersInteractor) : ViewModel(), IShowTTNPresenter {

    companion object {
        const val TAG = "ShowTTNPresenter"
    }

    /**
     * Nullable so that callbacks arriving after unbindView are dropped instead of touching a gone
     * screen.
     */
    private var view: ShowTTNView? = null

    /**
     * clear() disposes the pending requests but keeps the container usable for requests made after
     * rebinding.
     */
    private val compositeSubscription: CompositeDisposable = CompositeDisposable()

    fun bindView(_view: ShowTTNView) {
        this.view = _view
    }

    fun unbindView() {
        this.view = null
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    override fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest) {
        view?.showProgress()
        compositeSubscription.add(
            deliveryInteractor.getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest)
                .subscribe({ info ->
                    view?.hideProgress()
                    view?.onNovaPoshtaInfoTTN(info)
                }, { e ->
                    view?.hideProgress()
                    handleError(e)
                })
        )
    }

    override fun getShipmentInfo(shipmentInfoRequest: ShipmentInfoRequest) {
        view?.showProgress()
        compositeSubscription.add(
            deliveryInteractor.getShipmentInfo(shipmentInfoRequest)
                .subscribe({ info ->
                    view?.hideProgress()
                    view?.onShipmentInfo(info)
                }, { e ->
                    view?.hideProgress()
                    handleError(e)
                })
        )
    }

    override fun getDeliveryInfo(order_id: Long) {
        view?.showProgress()
        compositeSubscription.add(
            ordersInteractor.getDeliveryInfo(order_id)
                .subscribe({ deliveryInfoResponse: DeliveryInfoResponse ->
                    if (deliveryInfoResponse.isSuccess) {
                        // Reached only when isSuccess is true, so a false flag or null
                        // delivery_fields shows neither a result nor an error and only hides the
                        // progress.
                        deliveryInfoResponse.delivery_fields?.apply {
                            view?.onDeliveryInfo(this)
                        }
                    }
                    // Unlike the other two requests, progress is hidden after the result is
                    // delivered.
                    view?.hideProgress()
                }, { e ->
                    view?.hideProgress()
                    handleError(e)
                })
        )
    }

    /**
     * Shows one message on the view and returns the HTTP status code, or -1 for any throwable that
     * is not an HttpException.
     */
    override fun handleError(error: Throwable): Int {
        val errorCode: Int
        val errorText: String
        if (error is HttpException) {
            when (error.code()) {
                400, 403 -> {
                    errorCode = error.code()
                    val response = error.response()!!
                    val errorBody = response.errorBody()
                    errorText = errorBody!!.string()
                    try {
                        // Any exception from here on, including a body that does not parse, falls
                        // to the catch below and shows the generic message.
                        val respError = Gson().fromJson(errorText, HttpRespError::class.java)
                        var errorString: String? = errorText
                        val reason = respError.reason
                        if (reason != null) {
                            if (reason.isNotEmpty()) {
                                // A non-empty reason replaces the raw body as the headline text.
                                errorString = reason
                            }
                        }
                        val errors = respError.errors
                        if (errors != null) {
                            if (errors.isNotEmpty()) {
                                val errors2build = StringBuilder()
                                for (errorItem in errors) {
                                    errors2build.append(errorItem).append("\n")
                                }
                                // Example: reason "Bad" and errors ["a","b"] build "a\nb\n",
                                // giving "Bad\na\nb\n", and the trim below leaves "Bad\na\nb".
                                errorString = errorString + "\n" + errors2build
                                // drop the trailing line break
                                if (errorString.isNotEmpty()) {
                                    errorString = errorString.substring(0, errorString.length - 1)
                                }
                            }
                        }
                        view?.showError(errorString!!)
                    } catch (e: Exception) {
                        view?.showError(App.appContext.getString(R.string.something_wrong))
                    }
                    // Returning here stops the shared showError below from showing a second
                    // message.
                    return errorCode
                }
                else -> {
                    errorCode = error.code()
                    // Other statuses get the generic text with the code, so 500 shows the
                    // something_wrong string followed by " (500)".
                    errorText = App.appContext.getString(R.string.something_wrong) + " ($errorCode)"
                }
            }
        } else {
            errorCode = -1
            errorText = App.appContext.getString(R.string.something_wrong)
        }
        view?.showError(errorText)
        return errorCode
    }
}
