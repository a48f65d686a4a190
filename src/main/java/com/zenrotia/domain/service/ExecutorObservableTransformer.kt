/*
 * Applies the shared scheduler pair to an Observable: upstream work subscribes on the job
 * scheduler, and emissions are observed on the UI scheduler.
 */
package com.zenrotia.domain.service

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ExecutorObservableTransformer<T>(private val executorService:ExecutorService): ObservableTransformer<T,T>{
    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.observeOn(executorService.uiScheduler)
                .subscribeOn(executorService.jobScheduler)
    }

}
