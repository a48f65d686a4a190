package ua.midanor.b2b.core

/**
 * Маркерный интерфейс действия.
 */
interface Action
