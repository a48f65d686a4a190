/*
 * Builds the subject that holds state, seeded from a StateProvider.
 */
package ua.midanor.b2b.core

import com.badoo.reaktive.subject.Subject

interface StateSubjectProvider<S : State> {
    fun provide(initialState: StateProvider<S>): Subject<S>
}
