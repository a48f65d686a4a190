/*
 * Holds the single action, LoadProductStatistics, which the bootstrapper dispatches when the store
 * starts.
 */
package ua.midanor.b2b.feature_year_results_kmm.store

sealed class StoreAction {
    object LoadProductStatistics : StoreAction()
}
