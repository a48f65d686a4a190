/*
 * Runs delivery and order requests through two interactors as a ViewModel and reports the results
 * to a bound DeliveryInfoFragmentView. bindView must be called first for any callback to reach a
 * view; responses that arrive after unbindView are dropped. Each request shows progress and adds
 * its subscription to one shared CompositeDisposable. On failure it hides progress and passes the
 * error to handleError, which builds a message from HTTP error bodies. Once unbindView has
 * disposed the composite, any later request is disposed as soon as it is added.
 */
package com.zenrotia.ui.orders.delivery.deliveryinfo

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.HttpRespError
import com.zenrotia.data.model.network.orders.delivery.general.ShipmentInfoRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.info.TtnNovaPoshtaInfoRequest
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import java.io.IOException

class DeliveryInfoPresenter(
    private val deliveryInteractor: DeliveryInteractor,
    private val ordersInteractor: OrdersInteractor
) : ViewModel(), IDeliveryInfoPresenter {

    /**
     * Nullable so that callbacks arriving after unbindView become no-ops.
     */
    private var view: DeliveryInfoFragmentView? = null

    private val compositeSubscription = CompositeDisposable()

    companion object {
        const val TAG = "ShowTTNPresenter"
    }

    //<editor-fold desc="LIFECYCLE">

    fun bindView(_view: DeliveryInfoFragmentView) {
        view = _view
    }

    fun unbindView() {
        view = null
        // After dispose, a CompositeDisposable disposes anything added to it later, so this
        // presenter cannot run new requests after unbinding.
        if (!compositeSubscription.isDisposed)
            compositeSubscription.dispose()
        compositeSubscription.clear()
    }

    /**
     * Runs when the ViewModel's owner is destroyed, so pending requests end with that scope.
     */
    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    //</editor-fold>

    //<editor-fold desc="API DELIVERY">

    override fun getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest: TtnNovaPoshtaInfoRequest) {
        view?.showProgress()
        compositeSubscription.add(
            deliveryInteractor.getNovaPoshtaTTN(ttnNovaPoshtaInfoRequest)
                .subscribe({ response ->
                    view?.hideProgress()
                    view?.onNovaPoshtaInfoTTN(response)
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
                .subscribe({ response ->
                    view?.hideProgress()
                    view?.onShipmentInfo(response)
                }, { e ->
                    view?.hideProgress()
                    handleError(e)
                })
        )
    }

    //</editor-fold>

    //<editor-fold desc="API ORDER">

    override fun getDeliveryInfo(order_id:Long) {
        view?.showProgress()
        compositeSubscription.add(
            ordersInteractor.getDeliveryInfo(order_id)
                .subscribe({ response ->
                    if (response.isSuccess){
                        response.delivery_fields?.let { deliveryFieldsModel -> view?.onDeliveryInfo(deliveryFieldsModel) }
                    }
                    view?.hideProgress()
                }, { e ->
                    view?.hideProgress()
                    handleError(e)
                })
        )
    }

    //</editor-fold>

    //<editor-fold desc="UTILS">

    @Throws(IOException::class)
    override fun handleError(error: Throwable): Int {
        // Stays -1 for any error that is not an HttpException, such as an IOException, which then
        // shows only the generic message.
        var errorCode = -1
        var errorTextView = App.appContext.getString(R.string.something_wrong)
        if (error is HttpException) {
            errorCode = error.code()
            when (errorCode) {
                // 400 and 403 bodies are parsed as HttpRespError; for example, reason "Bad phone"
                // with errors ["a","b"] becomes "Bad phone\na\nb\n", and the last character is
                // then removed to give "Bad phone\na\nb".
                400, 403 -> {
                    // The body is read outside the try, so only the parsing and message building
                    // below fall back to the generic text.
                    val responseBody = error.response()!!.errorBody()!!.string()
                    try {
                        val objError = Gson().fromJson<HttpRespError>(responseBody, HttpRespError::class.java)
                        // When the reason is null or empty, the raw body text is shown instead.
                        errorTextView = if(objError.reason != null && objError.reason!!.isNotEmpty()){
                            objError.reason ?: ""
                        }else{
                            responseBody
                        }
                        if(objError.errors != null && objError.errors!!.isNotEmpty()) {
                            var listError = ""
                            for (errors in objError.errors!!) {
                                listError += errors + "\n"
                            }
                            errorTextView += "\n$listError"
                            if(errorTextView.isNotEmpty()){
                                errorTextView = errorTextView.substring(0, errorTextView.length - 1)
                            }
                        }
                    } catch (e: Exception) {
                        // Parsing failures fall back to the generic text, but the HTTP status is
                        // still returned.
                        errorTextView = App.appContext.getString(R.string.something_wrong)
                    }
                }
                else -> errorTextView = App.appContext.getString(R.string.something_wrong) + " ($errorCode)"
            }
        }
        // The message is shown and the code returned for every error type, including non-HTTP
        // ones.
        view?.showError(errorTextView)
        return errorCode
    }

    //</editor-fold>
}
