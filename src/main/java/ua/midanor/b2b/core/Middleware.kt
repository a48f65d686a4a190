package ua.midanor.b2b.core

import com.badoo.reaktive.observable.Observable

/**
 * **Middleware** — преобразует поток действий в новый поток действий.
 */
interface Middleware<A : Action> {
    /**
     * Gets the whole action stream, and the returned stream carries the resulting actions.
     */
    fun bind(actions: Observable<A>): Observable<A>
}
