/*
 * Actions fed to the packages list reducer: start a fetch, deliver fetched packages with their
 * base URL, or report an error.
 */
package packages.list

import core.Action
import core.ErrorModel
import packages.dto.PaidPackageModel

sealed class PackagesListAction : Action {
    object Idle: PackagesListAction()
    object FetchList : PackagesListAction()
    data class ListFetched(val baseURL: String, val packages: ArrayList<PaidPackageModel>?) : PackagesListAction()
    data class Error(val error: ErrorModel) : PackagesListAction()
}
