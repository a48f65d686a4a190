package ua.midanor.b2b.core

/**
 * Возвращает то же состояние без изменений.
 */
fun <T : State> T.freeze(): T {
    // Returns the receiver itself, so callers keep the same instance.
    return this
}
