/*
 * Everything the screen renders at one moment. Only the message validation flag has a default, so
 * every other field must be set.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.view

data class ViewState(
    val isLoading: Boolean,
    val isContentVisible: Boolean,
    val isSecondFieldVisible: Boolean,
    val subjectFieldText: String?,
    val subjectDetailsFieldText: String?,
    val messageText: String?,
    val isShowMessageValidationError: Boolean = false,
    val isSendEnable: Boolean,
    val isTextFieldVisible: Boolean,
)
