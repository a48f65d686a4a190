/*
 * Marks the screen as an MviKotlin view that renders ViewState and emits ViewEvent.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.view

import com.arkivanov.mvikotlin.core.view.MviView

interface WriteUsView : MviView<ViewState, ViewEvent>
