/*
 * Screen state, which starts not loading, with content hidden and no banners.
 */
package ua.midanor.b2b.feature_year_results_kmm.store

import ua.midanor.b2b.feature_year_results_kmm.view.Banner

data class StoreState(
    val isLoading: Boolean = false,
    val isShowContent: Boolean = false,
    val banners: List<Banner> = emptyList()
)
