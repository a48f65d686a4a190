/*
 * Contract for handing a freshly created view and its lifecycle to the controller.
 */
package ua.midanor.b2b.feature_year_results_kmm.controller

import com.arkivanov.essenty.lifecycle.Lifecycle

import ua.midanor.b2b.feature_year_results_kmm.view.YearResultsView

interface YearResultsController {
    fun onViewCreated(yearResultsView: YearResultsView, viewLifecycle: Lifecycle)
}
