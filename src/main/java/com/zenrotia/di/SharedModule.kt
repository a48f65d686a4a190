/*
 * Registers two preference helpers as Koin singletons, each built from one dependency resolved by
 * type.
 */
package com.zenrotia.di

import com.zenrotia.data.db.SecurePrefHelper
import com.zenrotia.data.db.SharedPrefHelper
import org.koin.dsl.module

val sharedModule = module {
    single { SharedPrefHelper(get()) }
    single { SecurePrefHelper(get()) }
}
