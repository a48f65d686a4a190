/*
 * Connects a box-items screen to a SchemaStore. bindView builds the store and subscribes to its
 * states on the main scheduler, and the other methods turn view events into SchemaAction values
 * sent to that store. Results come back only through that subscription, where each state's action
 * decides whether the working schema, the fetched sections or the merged main schema is updated.
 * Two schemas are kept: mainSchema, taken from the shared schemaSingle and written back after a
 * merge, and schema, the working copy that field and item actions edit. bindView must run before
 * any other method, because store is lateinit.
 */
package com.zenrotia.ui.orders.delivery.dynamic.npboxitems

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

class NPBoxItemsPresenter( private val schemaSingle: DynamicDeliverySchemaSingle) : ViewModel(), IPresenter , NPBoxItemsAdapter.BoxItemsActionListener {

    private lateinit var store: SchemaStore
    var fieldKey: String?=null
    private var viewNP: NPBoxItemsView? = null
    /**
     * Makes the first SCHEMA state after binding be skipped; fetchNPBoxItems clears it, so later
     * SCHEMA states replace schema.
     */
    var isFirstStart = true
    var boxItems: ArrayList<DeliverySectionViewModel>? = ArrayList()
    override var schema: SchemaModelResponse? = null
    var mainSchema: SchemaModelResponse? = null
    override var global_sections: ArrayList<DeliverySectionViewModel>? = null

    /**
     * Sends mainSchema back to the store as an update before disposing it, then drops the view so
     * later viewNP?. calls do nothing.
     */
    fun unbindView(){
        store.acceptAction(SchemaAction.UpdateSchema(mainSchema, null, null, false, null))
        store.dispose()
        viewNP = null
    }


    fun bindView(viewNP: NPBoxItemsView){
        this.viewNP = viewNP
        mainSchema  = schemaSingle.scheme
        store = SchemaModel(baseUrl = "https://my.marketplace.example",
            hanSoloUrl = App.appContext.getString(R.string.hansolo_url),
            token = AppStatus.getInstance().token,
            language = LocaleHelper.getLang())
            .store

        store.states()
            .observeOn(mainScheduler)
            .subscribe { model->
                Log.i("TEST!!! error ", Gson().toJson(model.error))
                Log.i("TEST!!! action ", Gson().toJson(model.action))
                Log.i("TEST!!! loading ", model.isLoading.toString())
                Log.i("TEST!!! declarationID ", model.declarationID.toString())
                Log.i("TEST!!! schema", Gson().toJson(model.schema))
                Log.i("TEST!!! sections ", Gson().toJson(model.sections))
                when (model.action) {
                    InteractActions.SCHEMA ->
                        if (isFirstStart) isFirstStart = false
                        else schema = model.schema
                    InteractActions.SUB_OBJECTS -> handleNPBoxItems(model)
                    // Adopts the merged schema as both mainSchema and the shared schemaSingle
                    // copy. onFinish goes to the view passed into bindView, because that parameter
                    // shadows the property here, and it is called only when fieldKey is set.
                    InteractActions.MERGE_SCHEMA->{
                        mainSchema = model.schema
                        schemaSingle.scheme = model.schema
                        fieldKey?.let { viewNP.onFinish(it) }
                    }
                }
            }
    }

    /**
     * Does nothing for a null or empty key; otherwise shows progress and requests sub-objects,
     * whose result arrives as a SUB_OBJECTS state.
     */
    fun fetchNPBoxItems(schema: SchemaModelResponse?, key: String?) {
        key?.let {
            if (key.isNotEmpty()){
                    viewNP?.showProgress()
                        isFirstStart = false
                        store.acceptAction(
                            SchemaAction.FetchSubObject(
                            schema,
                             key,
                             null
                        )
                    )
            }
        }
    }

    fun idle() {
        store.acceptAction(SchemaAction.Idle)
    }

    fun mergeSchema(){
        store.acceptAction(SchemaAction.MergeSchema(mainSchema,schema))
    }



    /**
     * Hides progress on every SUB_OBJECTS state, passes sections to the view only once loading has
     * ended, and keeps the returned schema only when no error is set.
     */
    private fun handleNPBoxItems(model :SchemaState){
        viewNP?.hideProgress()
        if (!model.isLoading) {
            viewNP?.npBoxItemFetched(model.sections)
            global_sections = model.sections
        }
        if (model.error!=null) viewNP?.showError(model.error!!.message)
        else schema = model.schema

    }
    //////////////////////BOX ITEMS ACTION LISTENER IMPLEMENTATION
    override fun onClickRemoveItem(position: Int) {
        // A delete action is sent only when the item at position has a non-null key, but the local
        // entry is removed and the view is told either way; a position outside boxItems throws.
        boxItems?.let {
            val item = it[position]
            item?.key?.let { it1->
                SchemaAction.DeleteBoxItem(schema,
                    it1
                )
            }
                ?.let { it2-> store.acceptAction(action =  it2) }
        }
        boxItems?.removeAt(position)
        viewNP?.onItemRemoved(position)


    }

    override fun onClickAddItem() {
        store.acceptAction(SchemaAction.AddBoxItem(schema = schema))
    }

    /**
     * The parameter shadows the fieldKey property, so this leaves that property unchanged.
     */
    override fun onFieldChange(fieldKey: String, value: String) {
        store.acceptAction(SchemaAction.UpdateSchema(schema,
            PairModel(key = fieldKey,value = value), null, false, fieldKey))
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
        // outData, updateUI and isModelNull are not forwarded; the action always gets null and
        // false in those slots.
        store.acceptAction(SchemaAction.UpdateSchema(schema,
            pairModel, null, false, fieldKey, needApplySetRule))
    }



    companion object {
        val TAG: String = "NPBoxItemsPresenter"
    }
}
