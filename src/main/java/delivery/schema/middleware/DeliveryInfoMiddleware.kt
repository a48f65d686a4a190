/*
 * Turns each FetchDeliveryInfo action into a delivery-info request and emits the outcome as a new
 * action. Each request runs as a coroutine subscribed on the IO scheduler. A response becomes
 * DeliveryInfoFetched with its data, and a failure becomes an Error tagged DELIVERY_INFO. Because
 * flatMapSingle merges the inner singles, several requests can be in flight at once and their
 * results may arrive out of request order.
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

class DeliveryInfoMiddleware(private val deliveryRepository: NetworkDeliveryRepository): Middleware <SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        // Filtering first guarantees that the cast below succeeds; every other action is dropped
        // here and never appears in the output.
        return actions.filter { it is SchemaAction.FetchDeliveryInfo }
            .map { it as SchemaAction.FetchDeliveryInfo }
            .flatMapSingle {
                singleFromCoroutine{
                    // A thrown exception fails only this inner single, so the outer stream keeps
                    // accepting later fetch actions.
                    deliveryRepository.getDeliveryInfo(
                        it.declarationID,
                        it.orderID,
                        it.provider,
                        it.source,
                        it.signature
                    )
                }
                    .subscribeOn(ioScheduler)
                    .map { deliveryInfoResponse ->
                        SchemaAction.DeliveryInfoFetched(
                            data = deliveryInfoResponse.data
                        ) as SchemaAction
                    }
                    .onErrorReturn {throwable ->
                        SchemaAction.Error(
                            ErrorModel(
                                false,
                                message = throwable.message,
                                interactActionError = InteractActions.DELIVERY_INFO
                            )
                        ) as SchemaAction
                    }
            }
    }
}
