/*
 * Names the store type, which accepts any intent and publishes StoreState and StoreLabel.
 */
package ua.midanor.b2b.feature_year_results_kmm.store

import com.arkivanov.mvikotlin.core.store.Store

interface YearResultStore : Store<Any, StoreState, StoreLabel>
