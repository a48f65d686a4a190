/*
 * Holds the schedulers the transformers use: a pool built from a new JobExecutor per instance, and
 * Android's main thread.
 */
package com.zenrotia.domain.service

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExecutorService{
    public val jobScheduler: Scheduler = Schedulers.from(JobExecutor())
    public val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
}
