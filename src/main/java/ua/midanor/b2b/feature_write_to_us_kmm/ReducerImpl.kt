/*
 * Turns each StoreResult into the next StoreState by copying the current state and changing only
 * the fields that result carries. The when has no else branch, so it compiles only if it covers
 * every StoreResult case.
 */
package ua.midanor.b2b.feature_write_to_us_kmm

import com.arkivanov.mvikotlin.core.store.Reducer
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreResult
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreState

internal object ReducerImpl : Reducer<StoreState, StoreResult> {

    /**
     * Choosing a subject clears any earlier details choice and shows the message field, so a
     * details item from a previous subject is not kept.
     */
    override fun StoreState.reduce(result: StoreResult): StoreState = when (result) {
        is StoreResult.Loading -> copy(
            isLoading = result.isLoading,
            isContentVisible = result.isContentVisible
        )
        is StoreResult.FieldsUploaded -> copy(
            fieldTypes = result.fieldTypes
        )
        is StoreResult.SubjectFieldSelected -> copy(
            isShowSubjectDetailsField = result.isSubjectDetailsVisible,
            selectSubjectField = result.item,
            selectSubjectDetailsField = null,
            isTextFieldVisible = true
        )
        is StoreResult.SubjectDetailsFieldSelected -> copy(
            selectSubjectDetailsField = result.item
        )
        is StoreResult.EnableSendButton -> copy(
            isSendEnable = result.isEnable
        )
        is StoreResult.MessageTextChanged -> copy(
            messageText = result.text
        )
    }
}
