/*
 * One-off view effects; the single case carries an error message string.
 */
package ua.midanor.b2b.feature_year_results_kmm.view

sealed class ViewEffect {

    class ShowError(val error: String) : ViewEffect()
}
