/*
 * Seeds a BehaviorSubject with the provider's state, so new subscribers receive the latest state
 * first.
 */
package ua.midanor.b2b.core

import com.badoo.reaktive.subject.Subject
import com.badoo.reaktive.subject.behavior.BehaviorSubject

/**
 * Провайдер по умолчанию для текущего состояния
 */
class DefaultStateSubjectProvider<S : State> : StateSubjectProvider<S> {
    /**
     * get() is called only once, when provide runs.
     */
    override fun provide(initialState: StateProvider<S>): Subject<S> =
        BehaviorSubject(initialState.get())
}
