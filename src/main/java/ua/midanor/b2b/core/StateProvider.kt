/*
 * Supplies a state on demand; the default subject provider reads it once.
 */
package ua.midanor.b2b.core

/**
 * Поставщик состояния
 */
interface StateProvider<S : State> {
    fun get(): S
}
