/*
 * Stand-in for reaktive-android's main scheduler: Maven Central serves reaktive 1.2.3 only as
 * reaktive-jvm, whose mainScheduler is a thread of its own, not Android's main thread (the
 * -android artifact comes only as 2.x). Like the Android target's, it runs each task on the main
 * Looper; App installs it with overrideSchedulers. See README, "Library stand-ins".
 */
package com.badoo.reaktive.scheduler

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class MainLooperScheduler : Scheduler {

    override fun newExecutor(): Scheduler.Executor = LooperExecutor()

    override fun destroy() {
    }

    private class LooperExecutor : Scheduler.Executor {
        private val handler = Handler(Looper.getMainLooper())
        private val token = Any()

        @Volatile
        private var disposed = false

        override val isDisposed: Boolean get() = disposed

        override fun dispose() {
            disposed = true
            cancel()
        }

        override fun cancel() = handler.removeCallbacksAndMessages(token)

        override fun submit(delayMillis: Long, task: () -> Unit) {
            if (!disposed) handler.postAtTime({ if (!disposed) task() }, token, SystemClock.uptimeMillis() + delayMillis)
        }

        override fun submitRepeating(startDelayMillis: Long, periodMillis: Long, task: () -> Unit) {
            submit(startDelayMillis) {
                task()
                submitRepeating(periodMillis, periodMillis, task)
            }
        }
    }
}
