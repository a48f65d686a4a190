/*
 * Declares the same single Boolean isConnected query as a separate interface.
 */
package com.zenrotia.domain.service

interface NetworkServiceKoin {
    fun isConnected(): Boolean
}
