/*
 * Internal results whose fields mirror StoreState properties, each carrying the new values for
 * part of the state: loading flags, fetched fields, selections, send-button enabling or message
 * text.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.store

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

internal sealed class StoreResult {
    data class Loading(var isLoading: Boolean,
                       var isContentVisible: Boolean) : StoreResult()

    /**
     * A null list matches StoreState's default of no fields loaded.
     */
    data class FieldsUploaded(var fieldTypes: List<Type>?) : StoreResult()

    data class SubjectFieldSelected(
            val item: Type,
            val isSubjectDetailsVisible: Boolean
    ) : StoreResult()

    data class SubjectDetailsFieldSelected(val item: Type) : StoreResult()
    data class EnableSendButton(val isEnable: Boolean) : StoreResult()
    data class MessageTextChanged(val text: String?) : StoreResult()
}
