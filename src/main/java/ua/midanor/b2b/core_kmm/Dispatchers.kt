/*
 * Holds the kotlinx Main, IO and Default dispatchers as internal values that
 * DispatcherProviderImpl reads.
 */
package ua.midanor.b2b.core_kmm

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal val dispatcherMain: CoroutineDispatcher = Dispatchers.Main

internal val dispatcherIo: CoroutineDispatcher = Dispatchers.IO

internal val dispatcherDefault: CoroutineDispatcher = Dispatchers.Default
