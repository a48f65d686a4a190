/*
 * Computes the next list state for each action by copying the current one. A fetch sets loading;
 * fetched packages become view models plus their JSON; an error stops loading and records the
 * error.
 */
package packages.list

import core.Reducer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import packages.list.presentation.PackageAdapterViewModel
import packages.list.presentation.viewmodels.PaidPackageViewModel

class PackagesListReducer : Reducer<PackagesListState, PackagesListAction> {
    override fun reduce(state: PackagesListState, action: PackagesListAction): PackagesListState {
        return when(action) {
            is PackagesListAction.Idle -> state;
            is PackagesListAction.FetchList -> state.copy(isLoading = true)
            is PackagesListAction.ListFetched -> {
                // Null packages leave the view models null; each model is mapped with the action's
                // base URL.
                val viewModels = action.packages?.map { model -> PackageAdapterViewModel(action.baseURL).map(model) }?.let { ArrayList(it) }
                // The JSON falls back to encoding an empty list, so after a fetch it is never null
                // even when the packages were.
                state.copy(
                    isLoading = false, action = InteractActions.PACKAGES_LIST, error = null, packagesViewModels = viewModels,
                    packagesViewModelsJSON = Json.encodeToString(ListSerializer(PaidPackageViewModel.serializer()), viewModels?.toList() ?: emptyList())
                )
            }

            is PackagesListAction.Error -> {
                // Earlier view models and their JSON are kept; only loading, action and error
                // change.
                state.copy(
                    isLoading = false, action = action.error.action, error = action.error
                )
            }
        }
    }
}
