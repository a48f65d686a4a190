/*
 * Single counterpart of the Observable transformer: subscription runs on the job scheduler, and
 * the result arrives on the UI scheduler.
 */
package com.zenrotia.domain.service

import io.reactivex.Single
import io.reactivex.SingleTransformer

class ExecutorSingleTransformer<T>(private val executorService: ExecutorService): SingleTransformer<T,T> {
    override fun apply(upstream: Single<T>): Single<T> {
        return upstream.observeOn(executorService.uiScheduler)
                .subscribeOn(executorService.jobScheduler)
    }
}
