/*
 * Defines how a screen attaches its view to a controller and receives one-off effects back.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import ua.midanor.b2b.feature_write_to_us_kmm.view.ViewEffects
import ua.midanor.b2b.feature_write_to_us_kmm.view.WriteUsView

interface WriteUsController {
    fun onViewCreated(
        writeUsView: WriteUsView,
        viewLifecycle: Lifecycle,
    )

    /**
     * A function value that accepts view effects; what it does with them is up to each
     * implementation.
     */
    val output: (ViewEffects) -> Unit
}
