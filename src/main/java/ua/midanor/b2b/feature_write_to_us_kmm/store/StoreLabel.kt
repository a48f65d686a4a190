/*
 * One-off events the store emits: popups listing Type choices, an error text, a URL to open, and
 * closing the screen.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.store

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class StoreLabel {
    class ShowFieldSubjectPopup(val items: List<Type>) : StoreLabel()
    class ShowFieldSubjectDetailsPopup(val items: List<Type>) : StoreLabel()
    class ShowError(val error: String) : StoreLabel()
    class OpenUrl(val url: String) : StoreLabel()
    object CloseScreen : StoreLabel()
}
