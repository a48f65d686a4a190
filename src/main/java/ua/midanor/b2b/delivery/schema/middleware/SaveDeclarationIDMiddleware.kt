/*
 * Saves a declaration ID for an order through the delivery repository when a SaveDeclarationID
 * action arrives. bind filters and casts the matching actions, then runs the suspend repository
 * call on the IO scheduler through singleFromCoroutine. Success maps to DeclarationIDSaved. A
 * failure becomes an Error action inside the per-request single, so one failed save does not end
 * the outer action stream.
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

class SaveDeclarationIDMiddleware(private val deliveryRepository: NetworkDeliveryRepository) :
    Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        return actions.filter { it is SchemaAction.SaveDeclarationID }
            .map { it as SchemaAction.SaveDeclarationID }
            .flatMapSingle { it ->
                singleFromCoroutine {
                    // The arguments are positional: order ID, delivery option ID, declaration ID,
                    // then phone.
                    deliveryRepository.saveDeclarationID(
                        it.orderID,
                        it.deliveryOptionID,
                        it.declarationID,
                        it.phone
                    )
                }.subscribeOn(ioScheduler).map {
                    // The repository's result is discarded; only completion without an exception
                    // matters.
                    SchemaAction.DeclarationIDSaved
                }.onErrorReturn {
                    // reason takes the exception's message, which may be null.
                    SchemaAction.Error(
                        ErrorModel(
                            false,
                            action = InteractActions.SAVE_DECLARATION_ID,
                            reason = it.message
                        )
                    )
                }
            }
    }
}
