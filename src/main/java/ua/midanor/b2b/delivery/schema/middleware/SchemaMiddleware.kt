/*
 * Turns FetchSchema actions into network requests for a delivery schema and feeds each outcome
 * back into the stream as a new action. Each request is a coroutine started on the io scheduler.
 * Success becomes UpdateSchema with a null second argument. Failure becomes an Error carrying the
 * exception message and tagged with InteractActions.SCHEMA.
 */
package ua.midanor.b2b.delivery.schema.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.data.network.NetworkDeliveryRepository
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

class SchemaMiddleware(private val schemaRepository: NetworkDeliveryRepository) : Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        // Actions of any other type are dropped, so the returned stream carries only fetch
        // results. flatMapSingle lets several fetches be in flight at once.
        return actions
            .filter { it is SchemaAction.FetchSchema }
            .map { it as SchemaAction.FetchSchema }
            .flatMapSingle { action ->
                singleFromCoroutine { schemaRepository.getSchemaDelivery(action.orderID, action.deliveryOptionID) }
                    .subscribeOn(ioScheduler)
                    .map { SchemaAction.UpdateSchema(it, null) }
                    .onErrorReturn { SchemaAction.Error(ErrorModel(false, it.message, action = InteractActions.SCHEMA)) }
            }
    }

}
