/*
 * Binds StatUrlProvider in a Koin module as an unqualified factory whose definition is
 * GeneralModuleStatUrlProvider.
 */
package com.zenrotia.di

import org.koin.core.module.Module

import ua.midanor.b2b.feature_write_to_us_kmm.StatUrlProvider

internal object GeneralModule : (Module) -> Unit {
    override fun invoke(module: Module): Unit = module.run{
        factory<StatUrlProvider>(definition = GeneralModuleStatUrlProvider)
    }
}
