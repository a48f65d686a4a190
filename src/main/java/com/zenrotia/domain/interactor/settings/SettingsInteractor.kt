/*
 * Sends either agreement request through the API only when the network check passes. The call runs
 * on the job scheduler and its result is delivered on the UI scheduler. With no connection, it
 * returns a failing Single instead of calling the API.
 */
package com.zenrotia.domain.interactor.settings

import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.domain.service.ExecutorService
import com.zenrotia.domain.service.ExecutorSingleTransformer
import com.zenrotia.domain.service.NetworkServiceImplKoin

import io.reactivex.Single

class SettingsInteractor(
    private val apiInterface:ApiInterface,
    private val executorService:ExecutorService,
    private val networkService:NetworkServiceImplKoin
) :ISettingsInteractor{

    override fun setCreditLimitAgreement(): Single<Any> {
        // Connectivity is checked when the method is called, not on subscription, so an error
        // Single already returned stays an error even after the network comes back.
        return if (networkService.isConnected()) {
            apiInterface.setCreditLimitAgreement()
                .compose(ExecutorSingleTransformer<Any>(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }

    override fun setDepositCatalogProductAgreement(): Single<Any> {
        return if (networkService.isConnected()) {
            apiInterface.setDepositCatalogProductAgreement()
                .compose(ExecutorSingleTransformer<Any>(executorService))
        } else {
            Single.error(NoNetworkException())
        }
    }
}
