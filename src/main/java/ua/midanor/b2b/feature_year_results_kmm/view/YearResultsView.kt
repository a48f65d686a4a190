/*
 * Ties the MVIKotlin view contract to ViewState as its model and ViewEvents as its events.
 */
package ua.midanor.b2b.feature_year_results_kmm.view

import com.arkivanov.mvikotlin.core.view.MviView

interface YearResultsView : MviView<ViewState, ViewEvents>
