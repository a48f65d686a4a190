package ua.midanor.b2b.core

/**
 * Функция **Reducer** вычисляет новое состояние по текущему состоянию и действию.
 */
interface Reducer<S : State, A : Action> {
    /**
     * The return type S is non-null, so every action must yield a state.
     */
    fun reduce(state: S, action: A): S
}
