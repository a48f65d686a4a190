/*
 * Turns each SaveDeclarationID action into a repository call that saves the declaration ID with
 * its order, delivery option and phone. It emits DeclarationIDSaved or an Error action tagged
 * SAVE_DECLARATION_ID. All other actions are filtered out, so the returned stream holds only save
 * results.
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

class SaveDeclarationIDMiddleware(private val deliveryRepository: NetworkDeliveryRepository) :
    Middleware<SchemaAction> {

    /**
     * Saves are merged with flatMapSingle, so several can be in flight at once and their results
     * arrive in completion order.
     */
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> =
        actions.filter { it is SchemaAction.SaveDeclarationID }
            .map { it as SchemaAction.SaveDeclarationID }
            .flatMapSingle {
                // The repository call runs on the IO scheduler. A failure becomes an Error action
                // rather than an error signal, so the outer stream stays alive.
                singleFromCoroutine {
                    deliveryRepository.saveDeclarationID(it.orderID, it.deliveryOptionID, it.declarationID, it.phone)
                }
                    .subscribeOn(ioScheduler)
                    .map { SchemaAction.DeclarationIDSaved }
                    .onErrorReturn<SchemaAction> { error ->
                        SchemaAction.Error(
                            ErrorModel(false, error.message, action = InteractActions.SAVE_DECLARATION_ID)
                        )
                    }
            }
}
