/*
 * Executor that hands every task to a fixed thread pool sized to the processor count plus one,
 * with threads named by a prefix and a counter.
 */
package com.zenrotia.domain.service

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class JobExecutor : Executor {
    private val threadPoolExecutor: java.util.concurrent.ExecutorService

    init {
        // For example, a 4-core device gets 5 threads; further tasks wait in the pool's queue
        // until a thread frees up.
        this.threadPoolExecutor = Executors.newFixedThreadPool(CORE_POOL_SIZE, JobThreadFactory())
    }

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {
        private var counter = 0

        override fun newThread(runnable: Runnable): Thread {
            // The counter is read before it is incremented, so threads get the suffixes 0, 1, 2 in
            // creation order.
            return Thread(runnable, THREAD_NAME + counter++)
        }
        companion object {
            private val THREAD_NAME = "android_"
        }
    }

    companion object {
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        private val CORE_POOL_SIZE = CPU_COUNT + 1
    }
}
