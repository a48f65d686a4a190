/*
 * Turns each action into a new state by copying the old one. Only ListFetched and Error end
 * loading, while FetchList leaves the previous list, action and error untouched.
 */
package ua.midanor.b2b.packages.list

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.packages.list.presentation.PackageAdapterViewModel
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class PackagesListReducer: Reducer<PackagesListState, PackagesListAction> {
    override fun reduce(state: PackagesListState, action: PackagesListAction): PackagesListState {
        return when (action) {
            is PackagesListAction.Idle -> {
                state
            }
            is PackagesListAction.FetchList -> {
                state.copy(
                    isLoading = true
                )
            }
            is PackagesListAction.ListFetched -> {
                // Each package is mapped by a fresh adapter built for the fetched base URL; a null
                // package list leaves items null.
                val items = action.packages?.map { PackageAdapterViewModel(action.baseURL).map(it) }?.let { ArrayList(
                    it
                ) }
                // When items is null an empty list is encoded, so the JSON becomes "[]" while
                // packagesViewModels stays null.
                val json = Json.encodeToString(ListSerializer(PaidPackageViewModel.serializer()), items?.toList() ?: emptyList())
                state.copy(
                    isLoading = false,
                    packagesViewModels = items,
                    packagesViewModelsJSON = json,
                    action = InteractActions.PACKAGES_LIST,
                    error = null
                )
            }
            is PackagesListAction.Error -> {
                // The error's own action becomes the state's action, and the previously fetched
                // view models are kept.
                state.copy(
                    isLoading = false,
                    action = action.error.action,
                    error = action.error
                )
            }
        }
    }
}
