/*
 * Pairs a URL with its Headers, and equality compares those Headers by reference.
 */
package ua.midanor.b2b.core_network.models

data class StandaloneRequest(val url: String, val headers: Headers)
