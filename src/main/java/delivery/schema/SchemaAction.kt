/*
 * Declares the closed set of delivery schema actions as a sealed hierarchy implementing Action, so
 * a when over SchemaAction can be exhaustive without an else branch. The schema-editing variants
 * carry a nullable SchemaModelResponse, while CreateDelivery alone requires a non-null one.
 */
package delivery.schema

import core.Action
import core.ErrorModel

import delivery.dto.CreateModelResponse
import delivery.dto.DeliveryInfoModel
import delivery.dto.SchemaModelResponse
import delivery.dto.fields.PairModel

import java.util.ArrayList
import java.util.HashMap

sealed class SchemaAction : Action {

    /**
     * A singleton with no payload, so every Idle is the same instance.
     */
    object Idle : SchemaAction()

    data class FetchSchema(val orderID: Int, val deliveryOptionID: Int) : SchemaAction()

    /**
     * Only schema is required; updateUI and needApplySetRule default to true, so a caller opts out
     * only by passing false, and the other fields default to null.
     */
    data class UpdateSchema(
        val schema: SchemaModelResponse?,
        val pairModel: PairModel? = null,
        val outData: PairModel? = null,
        val updateUI: Boolean = true,
        val fieldKey: String? = null,
        val needApplySetRule: Boolean = true
    ) : SchemaAction()

    /**
     * Errors map each key to a list of messages and may be null.
     */
    data class SchemaUpdated(
        val schema: SchemaModelResponse?,
        val errors: HashMap<String, ArrayList<String>>?,
        val action: InteractActions
    ) : SchemaAction()

    data class MergeSchema(
        val schema: SchemaModelResponse?,
        val subObject: SchemaModelResponse?
    ) : SchemaAction()

    data class AddBoxItem(val schema: SchemaModelResponse?) : SchemaAction()

    data class DeleteBoxItem(val schema: SchemaModelResponse?, val boxItemKey: String) : SchemaAction()

    data class FetchSubObject(
        val schema: SchemaModelResponse?,
        val subObjectKey: String,
        val errors: HashMap<String, ArrayList<String>>?
    ) : SchemaAction()

    // delivery
    data class CreateDelivery(val schema: SchemaModelResponse, val orderID: Int, val deliveryOptionID: Int, val saveOnly: Boolean) : SchemaAction()

    data class DeliveryCreated(val createModelResponse: CreateModelResponse?) : SchemaAction()

    data class FetchDeliveryInfo(val declarationID: String, val orderID: Int, val provider: String, val source: String, val signature: String) : SchemaAction()

    data class DeliveryInfoFetched(val deliveryInfo: DeliveryInfoModel?) : SchemaAction()

    data class SaveDeclarationID(val declarationID: String, val deliveryOptionID: Int, val orderID: Int, val phone: String) : SchemaAction()

    /**
     * A payload-free singleton, like Idle.
     */
    object DeclarationIDSaved: SchemaAction()

    data class Error(val error: ErrorModel) : SchemaAction()
}
