/*
 * Runs a one-way state loop: each action given to acceptAction, or emitted by a middleware, is
 * reduced against the current state, and changed results are pushed to the state subject that
 * states() exposes. Actions are reduced one at a time, in arrival order. Middleware watch the same
 * action stream, and whatever they emit goes back into it. dispose() ends both subscriptions.
 */
package ua.midanor.b2b.core

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.disposable.plusAssign
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.firstOrError
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.subject.Subject
import com.badoo.reaktive.subject.publish.PublishSubject

open class Store<S : State, A : Action>(
        reducer: Reducer<S, A>,
        middleware: Set<Middleware<A>>,
        initialState: StateProvider<S>,
        stateSubjectProvider: StateSubjectProvider<S>
) {

    private val states: Subject<S> = stateSubjectProvider.provide(initialState)
    private val actions = PublishSubject<A>()
    private val disposable = CompositeDisposable()

    init {
        disposable += actions
                .concatMapSingle {
                    states.firstOrError().map { state ->
                        reducer.reduce(state, it)
                    }
                }
                .distinctUntilChanged()
                .subscribe {
                    states.onNext(it)
                }

        // Middleware output goes back into actions, so it is reduced and also seen again by every
        // middleware.
        disposable += merge(*middleware
                .map {
                    it.bind(actions)
                }
                .toTypedArray())
                .subscribe {
                    actions.onNext(it)
                }
    }

    fun acceptAction(action: A) {
        actions.onNext(action)
    }

    fun states(): Observable<S> {
        return states
    }

    fun dispose() {
        disposable.dispose()
    }
}
