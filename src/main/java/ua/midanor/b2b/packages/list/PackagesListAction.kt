/*
 * Actions fed to the packages-list reducer: Idle and FetchList carry no data, ListFetched carries
 * packages with their base URL, and Error carries an error.
 */
package ua.midanor.b2b.packages.list

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.packages.dto.PaidPackageModel

sealed class PackagesListAction: Action {
    object Idle: PackagesListAction()
    object FetchList: PackagesListAction()
    data class ListFetched(
        val baseURL: String,
        val packages: ArrayList<PaidPackageModel>?
    ): PackagesListAction()
    data class Error(val error: ErrorModel): PackagesListAction()
}
