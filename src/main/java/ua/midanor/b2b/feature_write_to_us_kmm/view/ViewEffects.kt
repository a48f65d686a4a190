/*
 * One-off commands that the view carries out instead of rendering: opening a URL, showing an error
 * or one of the two subject pickers, and closing the screen.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.view

import ua.midanor.b2b.feature_write_to_us_kmm.domain.Type

sealed class ViewEffects {

    class OpenUrl(val url: String) : ViewEffects()

    class ShowError(val error: String) : ViewEffects()

    class ShowSubjectFieldPopup(val items: List<Type>) : ViewEffects()

    class ShowSubjectDetailsFieldPopup(val items: List<Type>) : ViewEffects()

    object CloseScreen : ViewEffects()

}
