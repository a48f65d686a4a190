/*
 * Shares one connection to the connectable upstream among many subscribers. Every subscription
 * counts itself in, and the upstream is connected when the count reaches subscriberCount. Each
 * subscription disposes at most once, counting itself out, and when the count returns to zero the
 * stored connection is disposed. The counter and connection reference are created once per
 * refCount call and shared by all its subscriptions.
 */
package com.badoo.reaktive.observable

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.utils.atomic.AtomicInt
import com.badoo.reaktive.utils.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicBoolean

fun <T> ConnectableObservable<out T>.refCount(subscriberCount: Int = 1): Observable<T> {
    require(subscriberCount > 0)

    val subscribeCount = AtomicInt(0)
    val disposableRef = AtomicReference<Disposable?>(null)

    return observable { emitter ->
        val disposables = CompositeDisposable()
        emitter.setDisposable(disposables)

        // The AtomicBoolean makes repeated dispose calls count down only once per subscriber.
        disposables += object : AtomicBoolean(), Disposable {
            override val isDisposed: Boolean
                get() = get()

            override fun dispose() {
                if (compareAndSet(false, true) && subscribeCount.addAndGet(-1) == 0) {
                    var current: Disposable?
                    do {
                        current = disposableRef.value
                    } while (!disposableRef.compareAndSet(current, null))

                    current?.dispose()
                }
            }
        }

        // Subscribes before connecting so this subscriber already receives what connect starts
        // emitting; with subscriberCount 2, the first subscriber waits and the second triggers
        // connect.
        this@refCount.subscribe(
            object : ObservableObserver<T>, ObservableCallbacks<T> by emitter {
                override fun onSubscribe(disposable: Disposable) {
                    disposables += disposable
                }
            }
        )

        // The upstream is connected once the required number of subscribers is reached
        if (subscribeCount.addAndGet(1) == subscriberCount) {
            this@refCount.connect {
                disposableRef.value = it
            }
        }
    }
}
