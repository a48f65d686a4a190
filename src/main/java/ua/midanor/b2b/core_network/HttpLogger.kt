/*
 * Sends each Ktor HTTP log message to Kermit at debug level.
 */
package ua.midanor.b2b.core_network

import co.touchlab.kermit.Kermit
import io.ktor.client.features.logging.Logger

class HttpLogger(private val kermit: Kermit) : Logger {
	override fun log(message: String) {
		kermit.d { message }
	}
}
