/*
 * Supplies the base URL that UrlTransformerFeature puts in front of request paths.
 */
package ua.midanor.b2b.core_network.interceptor

interface BaseUrlProvider {
    fun getUrl(): String
}
