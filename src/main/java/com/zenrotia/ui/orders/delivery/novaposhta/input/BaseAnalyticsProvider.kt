/*
 * Defers resolving a BaseAnalytics instance until the function is invoked, using the Koin default
 * scope of the stored component callbacks.
 */
package com.zenrotia.ui.orders.delivery.novaposhta.input

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

/**
 * @see [getDefaultScope]
 */
class BaseAnalyticsProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> Any {

  /**
   * Each call repeats the lookup with the stored qualifier and parameters, and the result is typed
   * Any, so callers cast it.
   */
  override fun invoke(): Any =
          callbacks.getDefaultScope().get<BaseAnalytics>(BaseAnalytics::class, qualifier, parameters)
}
