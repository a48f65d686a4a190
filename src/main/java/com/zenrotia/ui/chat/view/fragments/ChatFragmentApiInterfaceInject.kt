/*
 * Acts as a function object that looks up an ApiInterface from the Koin default scope of the given
 * component on each call.
 */
package com.zenrotia.ui.chat.view.fragments

import android.content.ComponentCallbacks

import com.zenrotia.data.network.api.ApiInterface

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ApiInterface] from the default Koin scope of the component. */
class ChatFragmentApiInterfaceInject(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ApiInterface {

    /**
     * The stored qualifier and parameters are passed to Koin unchanged, so a null for either means
     * an unqualified lookup with no parameters.
     */
    override fun invoke(): ApiInterface =
        thisInject.getDefaultScope().get<ApiInterface>(qualifier = qualifier, parameters = parameters)

}
