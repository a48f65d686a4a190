/*
 * Connects a delivery-schema store to a sub-object screen. bindView creates a fresh SchemaStore,
 * subscribes to its states on the main scheduler and routes each state by its action, while the
 * other methods send actions into the store. mainSchema is read from, and written back to, the
 * injected DynamicDeliverySchemaSingle, while schema and global_sections hold the latest
 * sub-object result. bindView must run before any other method, because store is assigned only
 * there. unbindView pushes mainSchema back into the store before disposing it.
 */
package com.zenrotia.ui.orders.delivery.dynamic.subobject

import android.util.Log
import androidx.lifecycle.ViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.application.App
import com.zenrotia.application.AppStatus
import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.IPresenter
import com.zenrotia.utils.helpers.LocaleHelper
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction
import ua.midanor.b2b.delivery.schema.SchemaModel
import ua.midanor.b2b.delivery.schema.SchemaState
import ua.midanor.b2b.delivery.schema.SchemaStore
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

class SubObjectPresenter(private val schemaSingle: DynamicDeliverySchemaSingle) : ViewModel(),
    IPresenter {
    /**
     * Assigned only in bindView, so calling any action method before binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: SchemaStore
    private var view: SubObjectView? = null
    override var schema: SchemaModelResponse? = null
    var fieldKey: String? = null
    override var global_sections: ArrayList<DeliverySectionViewModel>? = arrayListOf()
    var mainSchema: SchemaModelResponse? = null
    /**
     * Reset to true on each bind so that the first SCHEMA state after binding is skipped;
     * fetchNPBoxItems clears it so that later SCHEMA states are applied.
     */
    var isFirstStart: Boolean = true

    fun unbindView() {
        // The saved main schema is sent with no pair, output or field key and with updateUI false,
        // as the last action before the store is disposed.
        store.acceptAction(SchemaAction.UpdateSchema(mainSchema, null, null, false, null))
        store.dispose()
        view = null
    }

    fun bindView(view: SubObjectView) {
        this.view = view
        mainSchema = schemaSingle.scheme
        isFirstStart = true

        store = SchemaModel(
            "https://my.marketplace.example",
            App.appContext.getString(R.string.hansolo_url),
            AppStatus.getInstance().token,
            LocaleHelper.getLang()
        ).store

        // observeOn(mainScheduler) delivers every state on the main thread, so the view calls
        // below run on the UI thread.
        store.states()
            .observeOn(mainScheduler)
            .subscribe(
                onNext = { schemaState ->
                    Log.i("TEST!!! error ", Gson().toJson(schemaState.error))
                    Log.i("TEST!!! action ", Gson().toJson(schemaState.action))
                    Log.i("TEST!!! loading ", schemaState.isLoading.toString())
                    Log.i("TEST!!! declarationID ", schemaState.declarationID.toString())
                    Log.i("TEST!!! schema", Gson().toJson(schemaState.schema))
                    Log.i("TEST!!! sections ", Gson().toJson(schemaState.sections))
                    when (schemaState.action) {
                        InteractActions.SCHEMA -> {
                            if (isFirstStart) isFirstStart = false
                            else {
                                schema = schemaState.schema
                                // A null or empty sections list keeps the previous
                                // global_sections, although schema is still replaced.
                                if (!schemaState.sections.isNullOrEmpty()) {
                                    global_sections = schemaState.sections
                                }
                            }
                        }
                        InteractActions.SUB_OBJECTS -> {
                            handleNPBoxItems(schemaState)
                        }
                        InteractActions.MERGE_SCHEMA -> {
                            mainSchema = schemaState.schema
                            schemaSingle.scheme = mainSchema
                            // Here view is the bindView parameter, not the nullable field, and
                            // onFinish is called only when a caller has set fieldKey.
                            fieldKey?.let { view.onFinish(it) }
                        }
                        else -> {

                        }
                    }
                }
            )
    }

    override fun upDateSchema(
        schema: SchemaModelResponse,
        pairModel: PairModel?,
        outData: PairModel?,
        updateUI: Boolean,
        fieldKey: String?,
        isModelNull: Boolean?,
        needApplySetRule: Boolean
    ) {
        store.acceptAction(
            SchemaAction.UpdateSchema(
                schema,
                pairModel,
                outData,
                updateUI,
                fieldKey,
                needApplySetRule
            )
        )
    }

    /**
     * A null or empty key sends no action and shows no progress; otherwise the flag is cleared
     * first, so SCHEMA states that follow the fetch are applied.
     */
    fun fetchNPBoxItems(schema: SchemaModelResponse?, key: String?) {
        if (!key.isNullOrEmpty()) {
            view?.showProgress()
            isFirstStart = false
            store.acceptAction(SchemaAction.FetchSubObject(schema, key, null))
        }
    }

    fun idle() {
        store.acceptAction(SchemaAction.Idle)
    }

    /**
     * Progress is hidden on every SUB_OBJECTS state, but sections reach the view and
     * global_sections only once isLoading is false. On error the message is shown and the previous
     * schema is kept; otherwise the state's schema replaces it.
     */
    private fun handleNPBoxItems(schemaState: SchemaState) {
        view?.hideProgress()

        if (!schemaState.isLoading) {
            view?.subObjectFetched(schemaState.sections)
            global_sections = schemaState.sections
        }

        if (schemaState.error != null) {
            view?.showError(schemaState.error!!.message)
        } else {
            schema = schemaState.schema
        }
    }

    /**
     * Sends the current mainSchema and sub-object schema to the store; the MERGE_SCHEMA branch in
     * bindView then saves the merged schema to schemaSingle and calls onFinish.
     */
    fun mergeSchema() {
        store.acceptAction(SchemaAction.MergeSchema(mainSchema, schema))
    }

    companion object {
        val TAG = "SubObjectPresenter"
    }
}
