/*
 * Translates between the feature's layers: store state becomes view state, view events become
 * store intents, store labels become view effects, and network types become domain types. Each
 * `when` has no else branch, so adding an event or label subtype requires a matching branch here.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.mappers

import ua.midanor.b2b.core_network.models.write_us.Type as NetworkType
import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreIntent
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreLabel
import ua.midanor.b2b.feature_write_to_us_kmm.store.StoreState
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewEffects
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewEvent
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewState

/**
 * Copies flags as they are and takes only the text of the selected subject and detail items, so
 * field text is null when nothing is selected.
 */
internal fun mapStoreStateToViewState(storeState: StoreState): ViewState {
    return ViewState(
        isLoading = storeState.isLoading,
        isContentVisible = storeState.isContentVisible,
        subjectFieldText = storeState.selectSubjectField?.text,
        isSecondFieldVisible = storeState.isShowSubjectDetailsField,
        subjectDetailsFieldText = storeState.selectSubjectDetailsField?.text,
        messageText = storeState.messageText,
        isSendEnable = storeState.isSendEnable,
        isTextFieldVisible = storeState.isTextFieldVisible
    )
}

/**
 * Click events become intents without arguments, while selection and text events pass their item
 * or text through unchanged.
 */
internal fun mapViewEventToStoreIntent(viewEvent: ViewEvent): StoreIntent {
    return when (viewEvent) {
        is ViewEvent.UrlClick -> StoreIntent.OpenUrl
        is ViewEvent.OnSubjectFieldClicked -> StoreIntent.ShowFirstFieldPopUp
        is ViewEvent.OnSubjectDetailsFieldClicked -> StoreIntent.ShowSecondFieldPopUp
        is ViewEvent.SendClick -> StoreIntent.Send
        is ViewEvent.OnSubjectFieldItemClicked -> StoreIntent.SubjectSelected(viewEvent.item)
        is ViewEvent.OnSubjectDetailsItemClicked -> StoreIntent.SubjectDetailsSelected(viewEvent.item)
        is ViewEvent.OnTextChanged -> StoreIntent.MessageTextChanged(viewEvent.text)
    }
}

/**
 * Labels that carry data pass their url, items or error straight into the matching effect.
 */
internal fun mapStoreLabelsToViewEffects(label: StoreLabel): ViewEffects {
    return when (label) {
        is StoreLabel.OpenUrl -> ViewEffects.OpenUrl(url = label.url)
        is StoreLabel.ShowFieldSubjectPopup -> ViewEffects.ShowSubjectFieldPopup(items = label.items)
        is StoreLabel.ShowError -> ViewEffects.ShowError(error = label.error)
        is StoreLabel.ShowFieldSubjectDetailsPopup -> ViewEffects.ShowSubjectDetailsFieldPopup(items = label.items)
        is StoreLabel.CloseScreen -> ViewEffects.CloseScreen
    }

}

/**
 * Recursively maps the whole tree: a null child list stays null and an empty one stays empty, so a
 * node with two leaf children yields a Type holding two mapped children.
 */
internal fun mapNetworkModelToDomain(networkModel: NetworkType): Type {
    return Type(
        text = networkModel.text,
        value = networkModel.value,
        child = networkModel.child?.map { mapNetworkModelToDomain(it) }
    )
}
