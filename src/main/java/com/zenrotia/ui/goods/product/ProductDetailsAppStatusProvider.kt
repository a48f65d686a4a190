/*
 * Resolves AppStatusProvider from the Koin default scope of the given component on every invoke,
 * passing the stored qualifier and optional parameters factory; it caches nothing, so instance
 * reuse depends on how the binding is declared.
 */
package com.zenrotia.ui.goods.product

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core.common.AppStatusProvider

class ProductDetailsAppStatusProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AppStatusProvider {

    override operator fun invoke(): AppStatusProvider =
        callbacks.getDefaultScope().get(
            clazz = AppStatusProvider::class,
            qualifier = qualifier,
            parameters = function,
        )
}
