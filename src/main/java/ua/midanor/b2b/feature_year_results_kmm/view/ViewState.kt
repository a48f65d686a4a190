/*
 * Screen state: both flags default to false, but pages must always be passed.
 */
package ua.midanor.b2b.feature_year_results_kmm.view

class ViewState(
    val isLoading: Boolean = false,
    val isShowContent: Boolean = false,
    val pages: List<Banner>
)
