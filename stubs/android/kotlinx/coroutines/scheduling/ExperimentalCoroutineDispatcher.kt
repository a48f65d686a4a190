/*
 * Stand-in for kotlinx.coroutines' ExperimentalCoroutineDispatcher, which coroutines 1.7 removed while
 * Ktor 1.6.8's client engines (io.ktor.client.utils.ClosableBlockingDispatcher) still build one. The
 * code needs Ktor 1.x's API and MVIKotlin 4.3.0 needs coroutines 1.9, so this gives Ktor the members it
 * calls (the constructor, blocking, close) over a plain pool of daemon threads.
 */
package kotlinx.coroutines.scheduling

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher

open class ExperimentalCoroutineDispatcher(
    corePoolSize: Int,
    maxPoolSize: Int,
    schedulerName: String
) : ExecutorCoroutineDispatcher() {

    override val executor: ExecutorService = Executors.newFixedThreadPool(maxPoolSize.coerceAtLeast(corePoolSize)) { task ->
        Thread(task, schedulerName).apply { isDaemon = true }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)

    /**
     * Ignores parallelism and returns this same dispatcher, where the coroutines library gave a
     * view limited to that many threads.
     */
    fun blocking(parallelism: Int): CoroutineDispatcher = this

    override fun close() = executor.shutdown()
}
