/*
 * Exposes a Nova Poshta waybill and delivery-info screen's actions as a ViewModel that forwards
 * each request to OrdersInteractor and reports results back to a bound view. Each request shows
 * progress, then hides it and calls a view callback on success, or sends the failure to
 * handleErrorGenerateNP or handleError. Those handlers read 400 and 403 response bodies with Gson
 * to build readable errors. bindView must run before the selection callbacks, because it fills the
 * ordered maps whose key order turns a menu index back into a value. unbindView drops the view and
 * disposes pending requests.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.data.model.network.HttpRespError
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ErrorResponseNPModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoRequestNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.domain.interactor.orders.OrdersInteractor

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import retrofit2.HttpException

class InputCreateTTNPresenter(private val ordersInteractor: OrdersInteractor) : ViewModel(), IInputCreateTTNPresenter {

    companion object {
        const val TAG = "InputCreateTTNPresenter"
    }

    /**
     * Every callback uses the view through a safe call, so results that arrive after unbindView
     * are silently dropped.
     */
    private var view: InputCreateTTNView? = null

    var warehousesFrom: ArrayList<WarehousesItemModel>? = null
    /**
     * A LinkedHashMap keeps insertion order, so the labels sent to the menu and
     * keys.toTypedArray() line up by index.
     */
    var returnCargoType: LinkedHashMap<CargoTypeModel, String> = LinkedHashMap()
    var cargoDocumentWeight: LinkedHashMap<Float, String> = LinkedHashMap()

    private val compositeSubscription = CompositeDisposable()

    fun unbindView() {
        this.view = null
        // clear() disposes pending requests but leaves the composite usable, so a later bindView
        // and new requests still work.
        compositeSubscription.clear()
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    fun bindView(view: InputCreateTTNView) {
        this.view = view

        // The keys are the same on every bind, so binding again overwrites the entries instead of
        // adding more; the map stays at three weights.
        cargoDocumentWeight[0.1f] = "до 0.1 кг"
        cargoDocumentWeight[0.5f] = "до 0.5 кг"
        cargoDocumentWeight[1f] = "до 1 кг"
        returnCargoType[CargoTypeModel.Money] = App.appContext.getString(R.string.label_cash_on_delivery)
        returnCargoType[CargoTypeModel.Documents] = App.appContext.getString(R.string.label_documents)



        // With no scheduler given, subscribing runs the callable right away on the calling thread,
        // so the menus are filled before bindView returns.
        Single.fromCallable { view.prepareDocumentWeightPopupMenuFromMenu(cargoDocumentWeight.entries.map { it.value }) }
                .subscribe()

        Single.fromCallable { view.prepareChooseReturnCargoTypeFromMenu(returnCargoType.entries.map { it.value }) }
                .subscribe()



    }

    override fun setNovaPoshtaTTN(ttnNovaPoshtaRequest: TtnNovaPoshtaRequest, isAfterGenerate: Boolean?) {
        view?.showProgress()

        compositeSubscription.add(ordersInteractor.setNovaPoshtaTTN(ttnNovaPoshtaRequest)
                .subscribe({
                    view?.hideProgress()
                    view?.onNovaPoshtaTTN(it)
                },{
                    view?.hideProgress()
                    // Passing true sends parsed errors to showErrorAddEN instead of
                    // showErrorGenerateEN.
                    handleErrorGenerateNP(it, true)
                }))

    }


    override fun createShipmentNP(createShipmentRequest: CreateShipmentRequest) {
        view?.showProgress()

        compositeSubscription.add(ordersInteractor.createShipmentNP(createShipmentRequest)
                .subscribe({
                    view?.hideProgress()
                    view?.onGenerateNovaPoshtaTTN(it)
                },{
                    view?.hideProgress()
                    handleErrorGenerateNP(it)
                }))

    }


    override fun saveShipmentNP(createShipmentRequest: CreateShipmentRequest) {
        view?.showProgress()

        compositeSubscription.add(ordersInteractor.saveShipmentNP(createShipmentRequest)
                .subscribe({
                    view?.hideProgress()
                    view?.onSaveNovaPoshtaTTN(it)
                },{
                    view?.hideProgress()
                    handleErrorGenerateNP(it)
                }))

    }


    override fun getDeliveryInfo(order_id: Long) {
        view?.showProgress()

        compositeSubscription.add(ordersInteractor.getDeliveryInfo(order_id)
                .subscribe({
                    // A response that is not successful or has no delivery_fields only hides
                    // progress, and the view gets no message.
                    if(it.isSuccess && it.delivery_fields != null) {
                        view?.onDeliveryInfo(it.delivery_fields!!)
                    }
                    view?.hideProgress()
                }, {
                    view?.hideProgress()
                    handleError(it)
                }))

    }


    override fun getDeliveryInfoNP(deliveryInfoRequestNP: DeliveryInfoRequestNP) {
        view?.showProgress()

        compositeSubscription.add(ordersInteractor.getDeliveryInfoNP(deliveryInfoRequestNP)
                .subscribe({
                    // A response that arrives without a transport error can still report failure
                    // in its body; a null or empty error field counts as success.
                    if(it.error.isNullOrEmpty()) {
                        view?.onDeliveryInfoNP(it)
                    }else{
                        view?.onErrorDeliveryInfoNP(it.error, it.reason, it.errors)
                    }
                    view?.hideProgress()
                }, {
                    view?.hideProgress()
                    handleError(it)
                }))

    }

    override fun setDeliveryInfo(editOrderMap: HashMap<String, Any>, isBeforeGenerate: Boolean) {
        view?.showProgress()

        compositeSubscription.add(ordersInteractor.setDeliveryInfo(editOrderMap)
                .subscribe({
                    // A response that is not successful hides progress without telling the view
                    // anything.
                    if (it.isSuccess) {
                        view?.onSetDeliveryInfo(it, isBeforeGenerate)
                    }
                    view?.hideProgress()
                }, {
                    view?.hideProgress()
                    handleError(it)
                }))

    }

    override fun fillWarehousesFrom(warehousesFrom: ArrayList<WarehousesItemModel>?) {
        this.warehousesFrom = warehousesFrom


        Single.fromCallable {
            // The labels follow the list order, so the index passed to onWarehouseSelected maps
            // back to the same item; a null list gives the view a null label list.
            view?.prepareChooseWarehousesFromMenu(warehousesFrom?.map { it.text.toString() })

        }.subscribe()
    }

    override fun onWarehouseSelected(index: Int) {

        // A null list yields null, while an index outside the list throws.
        view?.setWarehouse(warehousesFrom?.get(index))

    }

    override fun onDocumentWeightSelected(index: Int) {
        // The index picks a key by insertion order; for example, 1 gives 0.5f.
        val temp = cargoDocumentWeight.keys.toTypedArray()
        view?.setDocumentWeight(temp[index])
    }

    override fun onReturnShippingCargoTypeSelected(index: Int) {
        val temp = returnCargoType.keys.toTypedArray()
        view?.setReturnCargoType(temp[index])
    }

    /**
     * For 400 or 403, the body is parsed as ErrorResponseNPModel and sent to the add or generate
     * error display, chosen by isAddENNP, and then the method returns. If parsing throws, it falls
     * through to the generic handleError. Every other status and every non-HTTP error goes
     * straight to handleError.
     */
    override fun handleErrorGenerateNP(it: Throwable, isAddENNP: Boolean) {
        if(it is HttpException) {
            val responseCode = it.code()
            when(responseCode) {
                HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
                    val errorBody = it.response()!!.errorBody()!!
                    val resp = errorBody.string()
                    try {
                        val errorResponse = Gson().fromJson(resp, ErrorResponseNPModel::class.java)
                        errorResponse?.let {
                            if(!isAddENNP) {
                                view?.showErrorGenerateEN(errorResponse)
                            }else{
                                view?.showErrorAddEN(errorResponse)
                            }
                        }

                        return
                    } catch (e: Exception) {
                    }
                    handleError(it)
                }
                else -> {
                    handleError(it)
                }
            }
            // Returning here keeps the handled HTTP error from reaching the handleError call below
            // as well.
            return
        }

        handleError(it)
    }

    /**
     * Builds the text for showError and returns the status code. For 400 or 403, a non-empty
     * reason replaces the raw body, and each entry in errors is added on its own line. For
     * example, reason "Bad" with errors ["a","b"] becomes "Bad\na\nb\n", which is trimmed to
     * "Bad\na\nb". Other HTTP codes give the generic text followed by the code, such as " (500)".
     */
    override fun handleError(error: Throwable, isAfterGenerate: Boolean?): Int {
        // This stays -1 for errors that are not HTTP, which tells the view and the caller that
        // there was no status.
        var responseCode = -1
        var msg: String
        if (error is HttpException) {
            responseCode = error.code()
            when (responseCode) {
                HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN -> {
                    val errorBody = error.response()!!.errorBody()!!
                    msg = errorBody.string()
                    try {
                        val errorResponse = Gson().fromJson(msg, HttpRespError::class.java)
                        var message = errorResponse.reason
                        if (message != null && message.isNotEmpty()) {
                            msg = message
                        }
                        message = ""
                        if (errorResponse.errors != null && !errorResponse.errors!!.isEmpty()) {
                            for (errorString in errorResponse.errors!!) {
                                message += errorString + "\n"
                            }
                            msg += "\n$message"
                            // drop the trailing newline
                            if (msg.isNotEmpty()) {
                                msg = msg.substring(0, msg.length - 1)
                            }
                        }
                    } catch (e: Exception) {
                        // If parsing fails, the raw body is replaced by the generic text, so
                        // unreadable JSON is never shown.
                        msg = App.appContext.getString(R.string.something_wrong)
                    }
                }
                else -> msg = App.appContext.getString(R.string.something_wrong) + " (" + responseCode + ")"
            }
        } else {
            msg = App.appContext.getString(R.string.something_wrong)
        }


        // The code and isAfterGenerate go along with the text, so the view can react differently
        // after a generate step.
        view?.showError(msg, responseCode, isAfterGenerate)

        return responseCode
    }

}
