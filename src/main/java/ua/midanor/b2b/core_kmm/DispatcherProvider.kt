/*
 * Exposes the main, IO and default coroutine dispatchers behind one injectable interface.
 */
package ua.midanor.b2b.core_kmm

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
	val main: CoroutineDispatcher
	val io: CoroutineDispatcher
	val default: CoroutineDispatcher
}
