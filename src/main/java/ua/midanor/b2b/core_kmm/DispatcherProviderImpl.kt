/*
 * Implements DispatcherProvider with the internal top-level dispatchers, so every instance returns
 * the same three dispatchers.
 */
package ua.midanor.b2b.core_kmm

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherProviderImpl : DispatcherProvider {
	override val main: CoroutineDispatcher = dispatcherMain
	override val io: CoroutineDispatcher = dispatcherIo
	override val default: CoroutineDispatcher = dispatcherDefault
}
