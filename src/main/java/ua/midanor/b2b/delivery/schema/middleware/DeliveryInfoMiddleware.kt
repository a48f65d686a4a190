/*
 * Answers each FetchDeliveryInfo action with a delivery-info lookup and emits exactly one action
 * per request. bind filters the action stream, calls getDeliveryInfo on the IO scheduler and maps
 * the response's data into DeliveryInfoFetched.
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

internal class DeliveryInfoMiddleware(
    private val deliveryRepository: NetworkDeliveryRepository,
) : Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> =
        actions
            .filter { it is SchemaAction.FetchDeliveryInfo }
            .map { it as SchemaAction.FetchDeliveryInfo }
            .flatMapSingle { info ->
                singleFromCoroutine {
                    // flatMapSingle runs each action as its own Single, so lookups can overlap and
                    // finish in any order.
                    deliveryRepository.getDeliveryInfo(info.declarationID, info.orderID, info.provider, info.source, info.signature)
                }.subscribeOn(ioScheduler)
                    .map { SchemaAction.DeliveryInfoFetched(it.data) }
                    .onErrorReturn {
                        // Every failure, HTTP or otherwise, becomes an Error tagged DELIVERY_INFO
                        // with the exception message, so the outer stream stays alive.
                        SchemaAction.Error(
                            ErrorModel(false, it.message, action = InteractActions.DELIVERY_INFO)
                        )
                    }
            }
}
