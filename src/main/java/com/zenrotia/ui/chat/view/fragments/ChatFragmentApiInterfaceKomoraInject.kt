/*
 * Acts as a function object that looks up an ApiInterfaceKomora from the Koin default scope of the
 * given component, doing a fresh lookup every time it is invoked.
 */
package com.zenrotia.ui.chat.view.fragments

import android.content.ComponentCallbacks

import com.zenrotia.data.network.api.ApiInterfaceKomora

import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ApiInterfaceKomora] from the default Koin scope of the component. */
class ChatFragmentApiInterfaceKomoraInject(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ApiInterfaceKomora {

    /**
     * The stored qualifier and parameters are passed to Koin as they are, so null for either gives
     * an unqualified lookup with no parameters.
     */
    override fun invoke(): ApiInterfaceKomora =
        thisInject.getDefaultScope().get<ApiInterfaceKomora>(qualifier = qualifier, parameters = parameters)
}
