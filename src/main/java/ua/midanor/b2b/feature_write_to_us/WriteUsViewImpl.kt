/*
 * Connects the write-to-us screen's view binding to an MVI view: user actions become ViewEvent
 * values sent through dispatch, and each ViewState is drawn back onto the widgets. Listeners are
 * attached once in the init block. On render, the base class runs the diff renderer for the
 * subject texts, then visibility, progress and the send button's enabled state are set straight
 * from the model.
 */
package ua.midanor.b2b.feature_write_to_us

import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import ua.midanor.b2b.core.extensions.hideKeyboard
import ua.midanor.b2b.core.extensions.removeFitsSystemPadding
import ua.midanor.b2b.core_ui.extensions.formatFromHtml
import ua.midanor.b2b.feature_write_to_us.databinding.ActivityWriteToUsNewBinding
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewEvent
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewState
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteUsView

class WriteUsViewImpl(
    private val binding: ActivityWriteToUsNewBinding
) : BaseMviView<ViewState, ViewEvent>(), WriteUsView {

    init {
        initViews()
    }

    private fun initViews() = with(binding) {
        val contactLinkText = binding.root.context.getString(R.string.contact_link_text)

        rlContent.removeFitsSystemPadding()

        tvLinkContact.apply {
            // The contact text goes through formatFromHtml, and LinkMovementMethod is needed for
            // any link spans in that text to respond to taps; the click listener also sends
            // UrlClick.
            text = contactLinkText.formatFromHtml()
            movementMethod = LinkMovementMethod.getInstance()

            setOnClickListener { dispatch(ViewEvent.UrlClick) }
        }

        etText.apply {
            // Only afterTextChanged does work: after every edit it dispatches the whole current
            // text, or null if the editable is null, so the store always receives the full message
            // rather than a change.
            addTextChangedListener(
                onTextChanged = { text, start, before, count -> },
                beforeTextChanged = { text, start, count, after -> },
                afterTextChanged = { text ->
                    Log.d("TEST", "doAfterTextChanged - $text")
                    dispatch(ViewEvent.OnTextChanged(text?.toString()))
                }
            )
        }
        etSubject.apply {
            // With focus turned off, a tap never opens the keyboard and goes to the click
            // listener, which asks for the subject choice; tapping tilSubject sends the same
            // event.
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener { dispatch(ViewEvent.OnSubjectFieldClicked) }
        }
        btnSend.setOnClickListener {
            // The keyboard is hidden before SendClick is dispatched.
            btnSend.hideKeyboard()
            dispatch(ViewEvent.SendClick)
        }
        tilSubject.setOnClickListener {
            dispatch(ViewEvent.OnSubjectFieldClicked)
        }
        tilSubjectDetails.setOnClickListener {
            tilSubjectDetails.hideKeyboard()
            dispatch(ViewEvent.OnSubjectDetailsFieldClicked)
        }
        etSubjectDetails.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            setOnClickListener {
                dispatch(ViewEvent.OnSubjectDetailsFieldClicked)
            }
        }
    }

    override val renderer: ViewRenderer<ViewState> =
        diff {
            // Each diff calls set only when its value differs from the one in the previously
            // rendered model, so unchanged text is not written again.
            diff(
                get = { it.subjectFieldText },
                set = { binding.etSubject.setText(it) }
            )

            diff(
                get = { it.subjectDetailsFieldText },
                set = { binding.etSubjectDetails.setText(it) }
            )
            // Skips setText when the field already shows the same text
            diff(
                get = { it.subjectFieldText },
                set = {
                    if (binding.etSubject.text?.toString() != it) {
                        binding.etSubject.setText(it)
                    }
                }
            )
        }

    // Visibility and enabled state are applied on every render, without diffing
    override fun render(model: ViewState) {
        // The base render hands the model to the renderer, so the diffed texts are updated before
        // the fields below.
        super.render(model)
        with(binding) {
            tilSubjectDetails.isVisible = model.isSecondFieldVisible
            btnSend.isEnabled = model.isSendEnable
            tilText.isVisible = model.isTextFieldVisible
        }
        binding.flProgressBar.isVisible = model.isLoading
        binding.rlContent.isVisible = model.isContentVisible
    }
}
