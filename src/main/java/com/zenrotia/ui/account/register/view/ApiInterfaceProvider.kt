/*
 * Wraps a Koin lookup of ApiInterface as a zero-argument function, so the holder can defer
 * resolution until invoke runs; every call queries the component's default scope with the stored
 * qualifier and parameters.
 */
package com.zenrotia.ui.account.register.view

import android.content.ComponentCallbacks
import com.zenrotia.data.network.api.ApiInterface
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves ApiInterface from the default Koin scope of the given component.
class ApiInterfaceProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val function: ParametersDefinition?) : Function0<ApiInterface>, Lambda<ApiInterface>(0) {

    /**
     * Nothing is cached here, so each invoke performs a fresh scope lookup.
     */
    override fun invoke(): ApiInterface =
            callbacks.getDefaultScope().get<ApiInterface>(qualifier = qualifier, parameters = function)
}
