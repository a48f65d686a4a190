/*
 * Turns every FetchList action into exactly one ListFetched or Error action by calling the
 * repository's allPackages coroutine on the io scheduler. Actions of any other type are dropped
 * here, so the returned stream carries only fetch results.
 */
package ua.midanor.b2b.packages.list.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.ofType
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn

import ua.midanor.b2b.packages.data.network.NetworkPackagesRepository

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.packages.list.InteractActions
import ua.midanor.b2b.packages.list.PackagesListAction

class PackagesListMiddleware(
    private val packagesRepository: NetworkPackagesRepository
) : Middleware<PackagesListAction> {

    override fun bind(actions: Observable<PackagesListAction>): Observable<PackagesListAction> {
        // flatMapSingle merges the inner singles, so repeated FetchList actions run concurrently
        // and their results may arrive in any order.
        return actions.ofType<PackagesListAction.FetchList>().flatMapSingle {
            // A null result becomes an empty list, and the repository's baseUrl travels with it;
            // any thrown error is turned into an Error action carrying its message.
            return@flatMapSingle singleFromCoroutine { packagesRepository.allPackages() }
                .subscribeOn(ioScheduler)
                .map { res -> PackagesListAction.ListFetched(packagesRepository.baseUrl, ArrayList(res.result ?: arrayListOf())) as PackagesListAction }
                .onErrorReturn { PackagesListAction.Error(ErrorModel(false, it.message, action = InteractActions.PACKAGES_LIST)) }
        }
    }

}
