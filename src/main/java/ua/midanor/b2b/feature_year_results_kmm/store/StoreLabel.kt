/*
 * Defines the one-off ShowError label, which carries an error message for the view.
 */
package ua.midanor.b2b.feature_year_results_kmm.store

sealed class StoreLabel {
    class ShowError(val error: String) : StoreLabel()
}
