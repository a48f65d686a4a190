/*
 * Inputs the screen sends to the store: popup requests, subject and subject-detail choices,
 * message edits, sending and opening a link.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.store

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class StoreIntent {
    object OpenUrl : StoreIntent()
    object ShowFirstFieldPopUp : StoreIntent()
    object ShowSecondFieldPopUp : StoreIntent()
    object Send : StoreIntent()
    class SubjectSelected(val item: Type) : StoreIntent()
    class SubjectDetailsSelected(val item: Type) : StoreIntent()
    /**
     * The message may be null, matching StoreState.messageText.
     */
    class MessageTextChanged(val message: String?) : StoreIntent()
}
