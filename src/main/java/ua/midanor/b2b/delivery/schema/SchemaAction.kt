/*
 * Declares the closed set of actions for the delivery schema flow: each is a Kotlin object or data
 * class implementing Action, so a when over SchemaAction can be exhaustive without an else branch.
 */
package ua.midanor.b2b.delivery.schema

import java.util.ArrayList
import java.util.HashMap

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.delivery.dto.CreateModelResponse
import ua.midanor.b2b.delivery.dto.DeliveryInfoModel
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.PairModel

sealed class SchemaAction : Action {

    /**
     * Idle and DeclarationIDSaved are singletons carrying no data, so every instance is the same
     * object.
     */
    object Idle : SchemaAction()
    data class FetchSchema(val orderID: Int, val deliveryOptionID: Int) : SchemaAction()
    /**
     * Only schema is required; UpdateSchema(s) leaves pairModel, outData and fieldKey null and
     * both updateUI and needApplySetRule true.
     */
    data class UpdateSchema(val schema: SchemaModelResponse?,
                           val pairModel: PairModel? = null,
                           val outData: PairModel? = null,
                           val updateUI:Boolean = true,
                           val fieldKey: String? = null,
                           val needApplySetRule: Boolean = true) : SchemaAction()
    /**
     * Errors map a String key to a list of messages and may be null.
     */
    data class SchemaUpdated(val schema: SchemaModelResponse?,
                             val errors: HashMap<String, ArrayList<String>>?,
                             val action: InteractActions) : SchemaAction()
    data class MergeSchema(val schema: SchemaModelResponse?, val subObject: SchemaModelResponse?) : SchemaAction()
    data class AddBoxItem(val schema: SchemaModelResponse? ) : SchemaAction()
    /**
     * Data class equality means two DeleteBoxItem values with the same schema and boxItemKey
     * compare equal.
     */
    data class DeleteBoxItem(val schema: SchemaModelResponse?, val boxItemKey: String) : SchemaAction()
    data class FetchSubObject(val schema: SchemaModelResponse?,
                              val subObjectKey: String,
                              val errors: HashMap<String, ArrayList<String>>?) : SchemaAction()
    /**
     * Unlike the other actions carrying a schema, this one requires it non-null.
     */
    data class CreateDelivery(val schema: SchemaModelResponse, val orderID: Int, val deliveryOptionID: Int, val saveOnly: Boolean) : SchemaAction()
    data class DeliveryCreated(val createModelResponse: CreateModelResponse?) : SchemaAction()
    data class FetchDeliveryInfo(val declarationID: String, val orderID: Int, val provider: String, val source: String, val signature: String) : SchemaAction()
    data class DeliveryInfoFetched(val deliveryInfo: DeliveryInfoModel?) : SchemaAction()
    data class SaveDeclarationID(val declarationID: String, val deliveryOptionID: Int, val orderID: Int, val phone: String) : SchemaAction()
    object DeclarationIDSaved : SchemaAction()
    data class Error(val error: ErrorModel) : SchemaAction()
}
