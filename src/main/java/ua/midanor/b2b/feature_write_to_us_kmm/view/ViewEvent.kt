/*
 * User actions the view reports to its consumer: picking a subject or detail item, editing text,
 * tapping either subject field, sending, and tapping the URL.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.view

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class ViewEvent {

    data class OnSubjectFieldItemClicked(val item: Type) : ViewEvent()

    data class OnSubjectDetailsItemClicked(val item: Type) : ViewEvent()

    /**
     * The text may be null, so whatever handles this event must accept a null value.
     */
    data class OnTextChanged(val text: String?) : ViewEvent()

    object OnSubjectFieldClicked : ViewEvent()

    object OnSubjectDetailsFieldClicked : ViewEvent()

    object SendClick : ViewEvent()

    object UrlClick : ViewEvent()

}
