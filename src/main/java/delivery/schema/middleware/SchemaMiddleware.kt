/*
 * Answers each FetchSchema action by loading the delivery schema for its order and delivery option
 * on the IO scheduler. It emits UpdateSchema with that schema or an Error action tagged SCHEMA.
 * Other actions are filtered out.
 */
package delivery.schema.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import core.ErrorModel
import core.Middleware
import delivery.data.network.NetworkDeliveryRepository
import delivery.schema.InteractActions
import delivery.schema.SchemaAction

class SchemaMiddleware(private val schemaRepository: NetworkDeliveryRepository) : Middleware<SchemaAction> {

    /**
     * Fetches are merged with flatMapSingle, so overlapping requests all complete and their
     * UpdateSchema results arrive in completion order rather than request order.
     */
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> =
        actions.filter { it is SchemaAction.FetchSchema }
            .map { it as SchemaAction.FetchSchema }
            .flatMapSingle {
                // Errors are turned into an Error action that carries only the message, so one
                // failed fetch does not terminate the stream.
                singleFromCoroutine {
                    schemaRepository.getSchemaDelivery(it.orderID, it.deliveryOptionID)
                }
                    .subscribeOn(ioScheduler)
                    .map { schema -> SchemaAction.UpdateSchema(schema, null) }
                    .onErrorReturn<SchemaAction> { error ->
                        SchemaAction.Error(
                            ErrorModel(false, error.message, action = InteractActions.SCHEMA)
                        )
                    }
            }
}
