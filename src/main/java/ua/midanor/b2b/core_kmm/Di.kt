/*
 * Registers a Koin module that creates a new DispatcherProviderImpl on each request.
 */
package ua.midanor.b2b.core_kmm

import org.koin.dsl.module

val coreKmmModule = module {
	factory<DispatcherProvider> { DispatcherProviderImpl() }
}
