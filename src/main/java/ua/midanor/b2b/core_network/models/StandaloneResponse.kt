/*
 * Holds only the response Headers, and equality compares them by reference.
 */
package ua.midanor.b2b.core_network.models

data class StandaloneResponse(val headers: Headers)
