/*
 * Runs a dynamic delivery form: bindView builds a SchemaStore and subscribes to its state stream
 * on the main scheduler, and each state is routed by its action to a handler that updates the
 * bound view. User steps such as fetching the schema, editing a field, creating a delivery, saving
 * a declaration ID or loading sub-objects are sent to the store as SchemaAction values. Delivery
 * info and data-source lookups go through the interactors, and their Rx subscriptions are
 * collected in one composite. The latest schema, the last non-empty section list and the shared
 * schemaSingle holder carry state between these paths. bindView must come before any call that
 * touches the store, unBindView disposes the store, and onCleared also disposes the composite.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import android.util.Log
import androidx.lifecycle.ViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.datasource.models.DataResponse
import com.zenrotia.utils.helpers.LocaleHelper
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.DataSource
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction
import ua.midanor.b2b.delivery.schema.SchemaModel
import ua.midanor.b2b.delivery.schema.SchemaState
import ua.midanor.b2b.delivery.schema.SchemaStore
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * Lives as an androidx ViewModel, so onCleared is the last cleanup point. The view is attached and
 * detached by hand through bindView and unBindView.
 */
class DynamicDeliveryPresenter(
        private val deliveryInteractor: DeliveryInteractor,
        private val ordersInteractor: OrdersInteractor,
        private var schemaSingle: DynamicDeliverySchemaSingle
) : ViewModel(), IDynamicDeliveryPresenter, IPresenter {

    /**
     * Assigned only in bindView; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: SchemaStore
    /**
     * Holds only the io.reactivex subscriptions made against the interactors, not the Reaktive
     * subscription to the store's states.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Set only from a SCHEMA state without an error, so a failed fetch keeps the previous schema;
     * createDelivery and fetchNPBoxItems read it.
     */
    override var schema: SchemaModelResponse? = null
    /**
     * Written only by handleError, which sets it to false.
     */
    var isLoading = false
        private set


    /**
     * Replaced only by a finished SCHEMA state with a non-empty list, so an empty result keeps the
     * earlier sections; getFromNetwork searches it.
     */
    override var global_sections: ArrayList<DeliverySectionViewModel>? = arrayListOf()

    var view: DynamicDeliveryView? = null

    fun bindView(_view: DynamicDeliveryView) {
        this.view = _view


        // Cleared before the new store exists, so setDataSchema cannot replay a schema from an
        // earlier binding.
        schemaSingle.scheme = null
        store = SchemaModel(
                "https://cabinet.marketplace.example",
                App.appContext.getString(R.string.hansolo_url),
                AppStatus.getInstance().token,
                LocaleHelper.getLang()
        ).store

        // Observed on the main scheduler because every handler calls into the view.
        store.states().observeOn(mainScheduler).subscribe(onNext = { schemaState ->

            Log.i("TEST!!! error ", Gson().toJson(schemaState.error))
            Log.i("TEST!!! action ", Gson().toJson(schemaState.action))
            Log.i("TEST!!! loading ", schemaState.isLoading.toString())
            Log.i("TEST!!! declarationID ", schemaState.declarationID.toString())

            Log.i("TEST!!! schema", Gson().toJson(schemaState.schema))
            Log.i("TEST!!! sections ", Gson().toJson(schemaState.sections))

            when (schemaState.action) {
                // Only these four actions are handled; any other action value in a state is
                // ignored.
                InteractActions.SCHEMA -> handleSchema(schemaState)
                InteractActions.SUB_OBJECTS -> handleNPBoxItems(schemaState)
                InteractActions.CREATE_DELIVERY -> handleCreateDelivery(schemaState)
                InteractActions.SAVE_DECLARATION_ID -> view?.onSaveDeclarationID(schemaState.error)
            }
        })
    }

    /**
     * Sends the store's Idle action; what the store does with it is up to SchemaStore.
     */
    fun idle() {
        store.acceptAction(SchemaAction.Idle)
    }


    /**
     * Progress is hidden and the generate button restored on every SCHEMA state, including loading
     * ones.
     */
    private fun handleSchema(schemaState: SchemaState) {
        view?.apply {
            hideProgress()
            showGenerateButton()
        }

        if (!schemaState.isLoading) {
            if (schemaState.schema?.updateUI == true) {
                // A full redraw happens only when loading has finished and the schema asks for it
                // with updateUI true.
                view?.schemaFetched(schemaState.sections)
            }
            schemaState.sections?.let {
                if (it.isNotEmpty()) {
                    global_sections = it
                }
            }
        }
        // An error wins over the schema: the message is shown and neither this.schema nor
        // schemaSingle is updated.
        if (schemaState.error != null) {

            view?.showError(schemaState.error!!.message)
        } else {
            this.schema = schemaState.schema

            schemaSingle.scheme = schemaState.schema
            // A schema with updateUI false and a non-empty fieldKey redraws only that one field,
            // for example after upDateSchema was called with updateUI false and fieldKey set.
            if (schemaState.schema?.updateUI == false) {
                if (!schemaState.schema?.fieldKey.isNullOrEmpty()) {
                    view?.schemaFieldUpdate(schemaState.sections, schemaState.schema?.fieldKey)
                }
            }
        }

    }

    /**
     * Unlike the other handlers, this one leaves the generate button alone, since sub-object
     * loading does not hide it.
     */
    private fun handleNPBoxItems(schemaState: SchemaState) {

        view?.hideProgress()
        if (!schemaState.isLoading) {
            view?.npBoxItemFetched(schemaState.sections)
        }
        if (schemaState.error != null) {

            view?.showError(schemaState.error!!.message)
        }
    }


    /**
     * createDelivery hid the generate button; it is shown again here for every CREATE_DELIVERY
     * state.
     */
    private fun handleCreateDelivery(schemaState: SchemaState) {
        view?.apply {
            hideProgress()
            showGenerateButton()
        }

        if (!schemaState.isLoading) {
            view?.schemaFetched(schemaState.sections)
        }
        if (schemaState.error != null) {
            view?.showError(schemaState.error!!.message)
        } else if (!schemaState.isLoading) {
            // The declaration ID is passed on once the request has finished without an error.
            view?.deliveryCreated(schemaState.declarationID)
        }

    }

    /**
     * After this the store is disposed, so bindView must run again before fetchSchema,
     * createDelivery or any other store action.
     */
    fun unBindView() {
        view = null
        store.dispose()
        schemaSingle.scheme = null


        // Running requests are cancelled here. The composite stays usable, so a later binding can
        // add new work; it is disposed only in onCleared.
        subscriptions.clear()

    }


    /**
     * The unbind clears pending work, then dispose makes the composite final; in RxJava, a
     * disposable added later to a disposed composite is disposed at once.
     */
    override fun onCleared() {
        super.onCleared()
        unBindView()
        if (!subscriptions.isDisposed) {
            subscriptions.dispose()
        }
    }

    companion object {
        /**
         * Tag for the debug log lines in fetchSchema and saveDeclarationID.
         */
        const val TAG = "DynDelPresenter"
    }

    /**
     * Progress shown here is hidden by handleSchema once the store emits the SCHEMA state.
     */
    override fun fetchSchema(orderID: Int, deliveryOptionID: Int, lang: String) {
        view?.showProgress()

        Log.d(TAG, "fetchSchema >>> $orderID >>> $deliveryOptionID")

        store.acceptAction(
                SchemaAction.FetchSchema(
                        orderID = orderID,
                        deliveryOptionID = deliveryOptionID
                )
        )
    }

    /**
     * The view hears onSetDeliveryInfo only for a successful response, but progress is hidden in
     * every outcome; stream errors go to handleError.
     */
    override fun setDeliveryInfo(editOrderMap: HashMap<String, Any>, isGenerate: Boolean, isOnlySave: Boolean) {
        view?.apply {
            showProgress()
        }

        subscriptions.add(
                ordersInteractor.setDeliveryInfo(editOrderMap)
                        .subscribe({ response ->
                            if (response.isSuccess) {
                                view?.onSetDeliveryInfo(response, isGenerate, isOnlySave)
                            }
                            view?.hideProgress()
                        }, {
                            view?.hideProgress()
                            handleError(it)
                        }))
    }

    /**
     * The view gets the fields only when the response both has delivery_fields and reports
     * success.
     */
    override fun getDeliveryInfo(orderID: Int) {
        view?.showProgress()
        subscriptions.add(
                ordersInteractor.getDeliveryInfo(orderID.toLong())
                        .subscribe({ response ->
                            response.delivery_fields?.let {
                                if (response.isSuccess) {
                                    view?.onDeliveryInfo(response.delivery_fields!!)
                                }
                            }
                            view?.hideProgress()
                        }, {
                            view?.hideProgress()
                            handleError(it)
                        }))
    }

    /**
     * The outcome comes back as a SAVE_DECLARATION_ID state, and the view receives that state's
     * error through onSaveDeclarationID.
     */
    override fun saveDeclarationID(orderID: Int, deliveryOptionID: Int, declarationID: String, phone: String) {
        view?.showProgress()

        Log.d(TAG, "saveDeclarationID >>> $orderID >>> $deliveryOptionID >>> $declarationID")

        store.acceptAction(
                SchemaAction.SaveDeclarationID(
                        phone = phone,
                        deliveryOptionID = deliveryOptionID,
                        orderID = orderID,
                        declarationID = declarationID
                )
        )
    }

    /**
     * A null or empty key sends nothing; otherwise the current schema is passed as it stands,
     * which may be null.
     */
    override fun fetchNPBoxItems(key: String?) {
        if (!key.isNullOrEmpty()) {
            store.acceptAction(SchemaAction.FetchSubObject(schema, key, null))
        }
    }


    /**
     * The button is hidden first so the request cannot be repeated; both branches show it again,
     * this one on error and the store path in handleCreateDelivery.
     */
    override fun createDelivery(orderID: Int, deliveryOptionID: Int, saveOnly: Boolean) {
        view?.hideGenerateButton()

        val scheme = schema
        if (scheme != null) {
            store.acceptAction(
                    SchemaAction.CreateDelivery(
                            schema = scheme,
                            orderID = orderID,
                            deliveryOptionID = deliveryOptionID,
                            saveOnly = saveOnly
                    )
            )
        } else {
            view?.showGenerateButton()
            view?.showError(R.string.error_title)
        }
    }

    /**
     * With isModelNull true the store is skipped and the view is told to update fieldKey with null
     * sections; any other value, null included, sends UpdateSchema.
     */
    override fun upDateSchema(
            schema: SchemaModelResponse,
            pairModel: PairModel?,
            outData: PairModel?,
            updateUI: Boolean,
            fieldKey: String?,
            isModelNull: Boolean?,
            needApplySetRule: Boolean
    ) {

        if (isModelNull == true) {
            view?.schemaFieldUpdate(null, fieldKey)
        } else {
            store.acceptAction(
                    SchemaAction.UpdateSchema(
                            schema = schema,
                            pairModel = pairModel,
                            outData = outData,
                            updateUI = updateUI,
                            fieldKey = fieldKey,
                            needApplySetRule = needApplySetRule
                    )
            )
        }

    }

    /**
     * Replays the schema in schemaSingle with updateUI true. That holder is null until a SCHEMA
     * state without an error has filled it after bindView.
     */
    fun setDataSchema() {
        store.acceptAction(
                SchemaAction.UpdateSchema(
                        schema = schemaSingle.scheme,
                        outData = null,
                        pairModel = null,
                        updateUI = true,
                        fieldKey = null
                )
        )
    }


    override fun getItemByIdFromDataSource(fieldKey: String, keyValue: String) {
        view?.showProgress()
        // Values marked with the suggester suffix carry the item itself as JSON
        if (keyValue.contains("key_suggester_temp")) {
            // The marker is removed and the rest is parsed as a JSON object;
            // "key_suggester_temp{\"id\":5}" becomes "{\"id\":5}" and a map with id mapped to 5.0,
            // as Gson reads untyped numbers as Double.
            val key = keyValue.replace("key_suggester_temp", "")
            val typeToken = object : TypeToken<HashMap<String, Any>>() {}.type
            val item: HashMap<String, Any>? = Gson().fromJson(key, typeToken)

            view?.showItemByIdFromDataSource(fieldKey, item, key, false)
            view?.hideProgress()
        } else
            deliveryInteractor.getItemByIdFromDataSource(keyValue)?.let { single ->
                subscriptions.add(
                        single.subscribe({ item ->
                            if (item != null) {
                                view?.showItemByIdFromDataSource(fieldKey, item, Gson().toJson(item), false)
                            }

                            view?.hideProgress()
                        }, {
                            // A failure whose message contains "empty result" falls back to the
                            // data source lookup; progress stays shown and that path hides it.
                            if (it.message?.contains("empty result") == true) {
                                getFromNetwork(fieldKey)
                            } else {
                                view?.hideProgress()
                                handleError(it)
                            }
                        })
                )
            }
    }

    /**
     * Finds the field by key across all sections; the loop does not stop, so the last match wins.
     * Then it fills the request parameters from the other fields.
     */
    private fun getFromNetwork(fieldKey: String) {
        val map = HashMap<String, String>()
        var field: DeliveryFieldViewModel? = null
        global_sections?.forEach { section ->
            section.fields?.firstOrNull { fieldKey == it.key }?.let {
                field = it
            }
        }

        if (field?.dataSource != null) {
            global_sections?.let { sections ->
                sections.forEach { section ->
                    section.fields?.forEach { globalField ->
                        field?.dataSource?.parameters?.entries?.forEach { parameter ->
                            if (globalField.key == parameter.value) {
                                // Each data source parameter whose value names another field's key
                                // takes that field's value; parameters {"cityRef": "city"} and a
                                // field "city" holding 12 give map["cityRef"] = "12".
                                map[parameter.key] = globalField.value.toString()
                            }
                        }
                    }
                }
                loadData(field?.dataSource!!, map, field!!)
            }
        } else {
            // A field without a data source cannot be looked up, so the view is told that no item
            // was found.
            view?.hideProgress()
            view?.showItemByIdFromDataSource(fieldKey, null, null, false)
        }

    }

    override fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?, fieldKey: DeliveryFieldViewModel) {
        view?.showProgress()
        val params = HashMap<String, Any>()
        // Prepared parameters go in first and caller values second, so a caller value replaces a
        // prepared one with the same key.
        dataSource.prepared_parameters?.entries?.forEach { data ->
            params[data.key] = data.value
        }

        parameters?.entries?.forEach { data ->
            params[data.key] = data.value
        }

        var dataResponse: Single<DataResponse>? = null

        // Only "GET" and "POST" build a request; any other method leaves dataResponse null and
        // nothing is subscribed.
        if (dataSource.method == "GET") {
            dataResponse = deliveryInteractor.getDynamicDeliverySelectData(
                    dataSource.url!!,
                    params,
                    dataSource.data_key!!)
        } else if (dataSource.method == "POST") {
            dataResponse = deliveryInteractor.postDynamicDeliverySelectData(
                    dataSource.url!!,
                    params,
                    dataSource.data_key!!)
        }

        dataResponse?.let {
            subscriptions.add(it.subscribe({ response ->
                val listData = ArrayList<HashMap<String, Any>>()
                // Every list under response.data is merged into one list, whatever its key.
                response.data?.let {
                    it.entries.forEach { data ->
                        listData.addAll(data.value)
                    }
                }
                var resultData: HashMap<String, Any>? = null
                // Picks a row that has the field's current value among its values; the loop runs
                // to the end, so the last matching row wins. containsValue compares with equals,
                // so a String "7" does not match a Double 7.0.
                listData.forEach { items ->
                    val value = fieldKey.value
                    if (value != null && items.containsValue(value)) {
                        resultData = items
                    }
                }
                // A field without a key gets no result call, only the progress hide below.
                if (fieldKey.key != null) {
                    if (resultData != null) {
                        view?.showItemByIdFromDataSource(fieldKey.key!!, resultData, Gson().toJson(resultData), false)
                    } else {
                        view?.showItemByIdFromDataSource(fieldKey.key!!, null, null, false)
                    }
                }
                view?.hideProgress()
            }, {
                // A failed lookup clears the field's display instead of calling handleError, so no
                // error message is shown.
                view?.hideProgress()
                if (fieldKey.key != null) {
                    view?.showItemByIdFromDataSource(fieldKey.key!!, null, null, false)
                }
            }))
        }
    }

    /**
     * Every failure path ends here, hiding progress and showing the generate button so the user
     * can try again.
     */
    override fun handleError(throwable: Throwable) {
        view?.hideProgress()
        view?.showGenerateButton()

        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            // Errors other than NoNetworkException are turned into a message by
            // NetworkErrorHandler.
            val errorModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(errorModel.message)
        }
        isLoading = false
    }
}
