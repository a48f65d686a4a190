/*
 * Turns a stream of packages-list actions into the results of list fetches. Every action except
 * FetchList is dropped. Each FetchList runs the repository's suspending call on the io scheduler.
 * A response becomes ListFetched, carrying the repository base URL and the results, with an empty
 * list when the results are null; a failure becomes Error.
 */
package packages.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.map as mapSingle
import core.ErrorModel
import core.Middleware
import packages.data.network.NetworkPackagesRepository
import packages.list.InteractActions
import packages.list.PackagesListAction

class PackagesListMiddleware(
    private val packagesRepository: NetworkPackagesRepository
) : Middleware<PackagesListAction> {
    override fun bind(actions: Observable<PackagesListAction>): Observable<PackagesListAction> {
        return actions.filter { it is PackagesListAction.FetchList }
            .map { it as PackagesListAction.FetchList }
            .flatMapSingle {
                singleFromCoroutine {
                    packagesRepository.allPackages()
                }.subscribeOn(ioScheduler)
                    .mapSingle { response ->
                        PackagesListAction.ListFetched(
                            packagesRepository.baseUrl,
                            response.result?.let { ArrayList(it) } ?: ArrayList()
                        )
                    }.onErrorReturn {
                        // Turning a failure into an Error action keeps the outer stream alive for
                        // later FetchList actions.
                        PackagesListAction.Error(ErrorModel(false, it.message, action = InteractActions.PACKAGES_LIST))
                    }
            }
    }
}
